/*
 * Shows one page of a group-buy offer chosen by the DialogData given to newInstance: its name
 * selects either a WebView with the offer's H5 page or a ListView of the offer's products fetched
 * from HomePageService. Both views are in one layout, and initView hides one and shows the other
 * once, when the cached root view is first inflated. Tapping a product opens the product detail
 * screen with the product and offer kids. The WebView is paused, resumed and destroyed along with
 * the fragment.
 */
package com.solsaza.pointhelp.home.group;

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
import cn.bc.http.MLHttpUrl;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.GroupPromotionDetailAdapter;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.GroupPromotionProductData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the group-buy detail. name "list": the offer's products, a product opens
 * GroupPromotionGoodDetailActivity; name "web": the offer's H5 page. kid is the offer's kid.
 */
public class GroupPromotionDetailFragment extends BaseFrag {
    private static final String ARG_PARAM = "param1";
    @BindView(R.id.group_promotion_detail_wb_web)
    WebView webView;
    @BindView(R.id.group_promotion_detail_lv_list)
    ListView lvList;
    /**
     * Cached root view, reused on later onCreateView calls so the page is built and loaded only
     * once.
     */
    private View view;
    private GroupPromotionDetailAdapter mAdapter;
    /**
     * Read in onCreate; initView dereferences it, so newInstance needs a non-null DialogData.
     */
    private DialogData mParam;

    public static GroupPromotionDetailFragment newInstance(DialogData param) {
        GroupPromotionDetailFragment fragment = new GroupPromotionDetailFragment();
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
        // The first call builds the page; later calls return the same view after detaching it from
        // the container.
        if (view == null) {
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_group_promotion_detail, container, false);
        ButterKnife.bind(this, view);
        // Any name other than "web", null included, takes the list branch.
        if (TextUtils.equals(mParam.name, "web")) {
            initWebView();
            // For kid "7" this loads HOST + "h5/servicedesc?kid=7".
            webView.loadUrl(MLHttpUrl.HOST + "h5/servicedesc?kid=" + mParam.kid);
        } else {
            initListView();
            findSportProducts(mParam.kid);
        }
    }

    private void initWebView() {
        lvList.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // JavaScript is turned on only in the web branch; the list branch leaves the WebView
        // settings untouched.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells it the app
                // handled the navigation, so no outside browser opens.
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initListView() {
        webView.setVisibility(View.GONE);
        lvList.setVisibility(View.VISIBLE);
        mAdapter = new GroupPromotionDetailAdapter(getActivity(), R.layout.item_group_promotion_detail);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item is read back from the adapter, so the adapter must hold
                // GroupPromotionProductData objects.
                GroupPromotionProductData data = (GroupPromotionProductData) parent.getAdapter().getItem(position);
                // The detail screen splits this on "," into product kid and offer kid.
                startAct(GroupPromotionDetailFragment.this, GroupPromotionGoodDetailActivity.class,
                        data.productkid + "," + data.sportkid);
            }
        });
    }

    /**
     * 拼团商品列表
     */
    private void findSportProducts(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("sportkid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SPORT_PRODUCTS, map,
                GroupPromotionProductData.class, HomePageService.getInstance());
        // Marks the response as a list, which is why the callback below casts obj to a collection
        // of GroupPromotionProductData.
        message.setResList(true);
        loadData(getActivity(), "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                List<GroupPromotionProductData> list = new ArrayList<>();
                // The products are copied into a new list for the adapter; obj must be a non-null
                // collection for addAll.
                list.addAll((Collection<? extends GroupPromotionProductData>) obj);
                mAdapter.setData(list);
            }
        });
    }

    @Override
    public void onPause() {
        // The null check covers calls before binding; in the list branch the hidden WebView is
        // still paused.
        if (webView != null) webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) webView.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroyed in onDestroy rather than per view cycle, because the cached view lives as long
        // as the fragment.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }

}
