/*
 * Shows one commodity's detail either as a web page or as a list of comments, chosen by the
 * DialogData passed to newInstance. The argument is saved in the arguments Bundle, read back in
 * onCreate, and used once when onCreateView first inflates the layout. The inflated view is kept
 * in a field and returned again on later calls. The WebView is paused and destroyed along with the
 * fragment.
 */
package com.solsaza.pointhelp.business;

import cn.bc.http.MLHttpUrl;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.BusinessCommdityAdapter;
import com.solsaza.pointhelp.model.BusinessCommodityCommentData;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.service.BusinessService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCommodityDetailFragment extends BaseFrag {
    private static final String ARG_PARAM = "param1";
    @BindView(R.id.business_detail_lv_list)
    ListView lvList;
    @BindView(R.id.business_detail_wb_web)
    WebView mWeb;
    private View view;
    private BusinessCommdityAdapter mDetailAdapter;
    private DialogData mParam;

    /**
     * Puts the argument into the arguments Bundle so that it comes back when the fragment is
     * recreated; putSerializable requires DialogData to be Serializable.
     */
    public static BusinessCommodityDetailFragment newInstance(DialogData param) {
        BusinessCommodityDetailFragment fragment = new BusinessCommodityDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = (DialogData) getArguments().getSerializable(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and the data request happen only on the first call. Later calls reuse the kept
        // view, first removing it from container so that it can be attached again.
        if (view == null) {
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_business_detail, container, false);
        ButterKnife.bind(this, view);
        // TextUtils.equals tolerates null, so a name of null or of any value other than "web"
        // selects the comment list.
        if (TextUtils.equals(mParam.name, "web")) {
            initWebView();
        } else {
            // The comments for this kid arrive through the callback in findCommentByProduct, which
            // fills the adapter created by initListView.
            findCommentByProduct(mParam.kid);
            initListView();
        }
    }

    private void initWebView() {
        lvList.setVisibility(View.GONE);
        mWeb.setVisibility(View.VISIBLE);
        mWeb.getSettings().setJavaScriptEnabled(true);
        // The address is the host plus the product detail path with the kid as a query parameter;
        // for example, kid 42 gives HOST + "h5/productdetail?kid=42".
        mWeb.loadUrl(MLHttpUrl.HOST + "h5/productdetail?kid=" + mParam.kid);
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initListView() {
        mWeb.setVisibility(View.GONE);
        lvList.setVisibility(View.VISIBLE);
        mDetailAdapter = new BusinessCommdityAdapter(getActivity(), R.layout.item_business_commodity);
        lvList.setAdapter(mDetailAdapter);
    }

    private void findCommentByProduct(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_COMMENT_BY_PRODUCT, map, BusinessCommodityCommentData.class, BusinessService.getInstance());
        // The success callback treats obj as a collection, so the request is flagged as returning
        // a list.
        message.setResList(true);
        loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // Copies the returned collection into a new typed list before handing it to the
                // adapter.
                List<BusinessCommodityCommentData> list = new ArrayList<>();
                list.addAll((Collection<? extends BusinessCommodityCommentData>) obj);
                mDetailAdapter.setData(list);
            }
        });
    }

    @Override
    public void onPause() {
        // mWeb stays null until the layout is bound, so a fragment whose view was never created
        // skips the WebView call.
        if (mWeb != null) mWeb.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWeb != null) mWeb.destroy();
        super.onDestroy();
    }

}
