/*
 * Shows one page of a business's detail, either its product list or its web page, depending on the
 * tag of the DialogData passed to newInstance. The argument is restored in onCreate, and the first
 * onCreateView inflates the layout, binds the views, and sets up one mode. In list mode it
 * requests the seller's products and fills the adapter when the response arrives. Tapping a
 * product starts BusinessCommodityActivity with the product, seller and name.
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
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.BusinessDetailAdapter;
import com.solsaza.pointhelp.model.BusinessProductData;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.service.BusinessService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessDetailFragment extends BaseFrag {
    private static final String ARG_PARAM = "param1";
    @BindView(R.id.business_detail_lv_list)
    ListView lvList;
    @BindView(R.id.business_detail_wb_web)
    WebView mWeb;
    private View view;
    private BusinessDetailAdapter mDetailAdapter;
    private DialogData mParam;

    /**
     * putSerializable keeps the DialogData in the arguments, so it is available again after the
     * fragment is recreated.
     */
    public static BusinessDetailFragment newInstance(DialogData param) {
        BusinessDetailFragment fragment = new BusinessDetailFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per fragment instance; on later calls the kept view is removed
        // from container so that it can be attached again.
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
        // Only the tag "web" shows the web page; null or any other tag, such as the "list" used
        // for page 0, shows the product list.
        if (TextUtils.equals(mParam.tag, "web")) {
            initWebView();
        } else {
            initListView();
        }
    }

    private void initWebView() {
        lvList.setVisibility(View.GONE);
        mWeb.setVisibility(View.VISIBLE);
        mWeb.getSettings().setJavaScriptEnabled(true);
        // For example, kid 7 loads HOST + "h5/sellerdetail?kid=7".
        mWeb.loadUrl(MLHttpUrl.HOST + "h5/sellerdetail?kid=" + mParam.kid);
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initListView() {
        // Here kid is the seller's kid; the callback in findProductsBySeller fills the adapter set
        // on the list below.
        findProductsBySeller(mParam.kid);
        mWeb.setVisibility(View.GONE);
        lvList.setVisibility(View.VISIBLE);
        mDetailAdapter = new BusinessDetailAdapter(getActivity(), R.layout.item_business_detail);
        lvList.setAdapter(mDetailAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped item from the adapter so that the row index maps directly to a
                // product.
                BusinessProductData data = (BusinessProductData) parent.getAdapter().getItem(position);
                // Passes one comma-joined string of product kid, seller kid and name; for example,
                // product p1 of seller s9 named Shop gives "p1,s9,Shop".
                startAct(BusinessDetailFragment.this, BusinessCommodityActivity.class, data.kid + "," + mParam.kid + "," + mParam.name);
            }
        });
    }

    private void findProductsBySeller(String kid) {
        Map<String, String> map = new HashMap<>();
        // The products are looked up under the key "sellerkid".
        map.put("sellerkid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PRODUCTS_BY_SELLER, map, BusinessProductData.class, BusinessService.getInstance());
        // The callback casts obj to a collection, so the request is flagged as returning a list.
        message.setResList(true);
        loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<BusinessProductData> list = new ArrayList<>();
                list.addAll((Collection<? extends BusinessProductData>) obj);
                mDetailAdapter.setData(list);
            }
        });
    }

    @Override
    public void onPause() {
        // mWeb is null until ButterKnife binds the inflated view, so a fragment without a view
        // skips the WebView calls.
        if (mWeb != null) mWeb.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mWeb != null) mWeb.destroy();
        super.onDestroy();
    }

}
