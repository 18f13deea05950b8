/*
 * Acts as the police section's entry screen: a banner with its title, a grid of section types and
 * a web page describing services for the current committee. Views are bound first, then the banner
 * request starts and initView fills the web view and the grid. Grid taps are dispatched by
 * position to the section activities. The web view is destroyed together with the activity.
 */
package com.solsaza.pointhelp.home.police;

import cn.bc.http.MLHttpUrl;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.utils.ImageLoader;
import cn.ml.base.widget.sample.MLScrollGridView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PublicPoliceTypeAdapter;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.service.BannerService;

import java.util.ArrayList;
import java.util.List;

public class PublicPoliceActivity extends BaseAct implements AdapterView.OnItemClickListener {

    @BindView(R.id.public_police_banner)
    ImageView mBanner;
    @BindView(R.id.public_police_type)
    MLScrollGridView gvType;
    @BindView(R.id.public_police_web)
    WebView mWebView;
    @BindView(R.id.public_police_tv_title)
    TextView tvTitle;

    private PublicPoliceTypeAdapter mTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_police);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        //请求头部图片
        BannerService.getBanner(getApplicationContext()).Kid("k20160804165556LH86n5ft").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });

    }

    private void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page URL is built from MLHttpUrl.HOST and APP.getCommKid(), so its content differs
        // per committee.
        mWebView.loadUrl(MLHttpUrl.HOST + "h5/servicedescbycommittee?committeekid=" + APP.getCommKid());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url and returning true keeps every followed link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
        mTypeAdapter = new PublicPoliceTypeAdapter(this, R.layout.item_home_type);
        gvType.setAdapter(mTypeAdapter);
        gvType.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This mapping assumes the grid items appear in this order. Positions 0 to 4 open the
        // precaution, notification, guide, approval result and area screens, and any other
        // position does nothing.
        switch (i) {
            case 0:
                startAct(this,PublicPrecautionActivity.class);
                break;
            case 1:
                startAct(this,PoliceNotificationActivity.class);
                break;
            case 2:
                startAct(this,PoliceGuideActivity.class);
                break;
            case 3:
                startAct(this,PoliceApprovalResultActivity.class);
                break;
            case 4:
                startAct(this, PoliceAreaActivity.class);
                break;
        }
    }


    /**
     * Uses the first banner entry for both the title text and the image. An empty list leaves both
     * untouched.
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);
        if (!imageDatas.isEmpty()) {
            tvTitle.setText(imageDatas.get(0).title);
            ImageLoader.loadImage(getApplicationContext(), imageDatas.get(0).picpath, "", mBanner);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before super.onDestroy. The null check skips this when the field
        // was never set.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
