/*
 * Shows a promotion landing screen with a banner of images fetched by kid, two collapsible web
 * sections and a list of promotions that opens a detail screen for the tapped item. onCreate binds
 * views, then initData starts the banner and list requests and loads both web pages, then initView
 * creates the list adapter. The two response callbacks feed updateUI and the adapter. The
 * lifecycle overrides start and stop banner autoplay, pause the web views, and release everything
 * on destroy.
 */
package com.solsaza.pointhelp.home.group;

import cn.bc.http.MLHttpUrl;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.RotateUtils;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollWebView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.GroupPromotionAdapter;
import com.solsaza.pointhelp.model.GroupPromotionData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupPromotionActivity extends BaseAct {

    /**
     * Pages for the two collapsible web sections; each adds its own kid query value to the shared
     * host.
     */
    private static final String URL_DESC = MLHttpUrl.HOST + "h5/servicedesc?kid=k20160726094900j9zhV5zy";
    private static final String URL_FLOW = MLHttpUrl.HOST + "h5/servicedesc?kid=k20160726094959f0BolttL";

    @BindView(R.id.group_promotion_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.group_promotion_web_desc)
    MLScrollWebView mWebDesc;
    @BindView(R.id.group_promotion_web_flow)
    MLScrollWebView mWebFlow;
    @BindView(R.id.group_promotion_image_arrow1)
    ImageView arrowDesc;
    @BindView(R.id.group_promotion_image_arrow2)
    ImageView arrowFlow;
    @BindView(R.id.group_promotion_lv_list)
    MLNoScrollListView lvList;

    private GroupPromotionAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_promotion);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Both header rows toggle their own web section, and the arrow turns according to whether that
     * section ended up visible.
     */
    @OnClick({R.id.group_promotion_ll_desc, R.id.group_promotion_ll_flow})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.group_promotion_ll_desc:
                changeArrowState(arrowDesc, setWebShow(mWebDesc));
                break;
            case R.id.group_promotion_ll_flow:
                changeArrowState(arrowFlow, setWebShow(mWebFlow));
                break;
            default:
                break;
        }
    }

    /**
     * @Description 转动箭头
     */
    private void changeArrowState(ImageView arrowView, boolean isShow) {
        // isShow is true when setWebShow has just opened the section.
        RotateUtils.rotateArrow(arrowView, isShow);
    }

    private void initData() {
        // The banner request uses its own kid; its result reaches updateUI as an untyped list of
        // ImageData.
        BannerService.getBanner(getApplicationContext()).Kid("k20160726095542XKm6fPdM").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object data) {
                updateUI(data);
            }
        });
        findSportList();
        // JavaScript is enabled and links are loaded back into the same view; returning true from
        // shouldOverrideUrlLoading keeps the URL from being handed to another app.
        mWebDesc.getSettings().setJavaScriptEnabled(true);
        mWebDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebDesc.loadUrl(URL_DESC);
        mWebFlow.getSettings().setJavaScriptEnabled(true);
        mWebFlow.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebFlow.loadUrl(URL_FLOW);
    }

    private void initView() {
        // The adapter starts empty; findSportList's callback fills it once the list response
        // arrives.
        mAdapter = new GroupPromotionAdapter(this, R.layout.item_group_promotion);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter, and its kid is passed to the detail screen,
                // which casts its intent data to a String kid.
                GroupPromotionData data = (GroupPromotionData) parent.getAdapter().getItem(position);
                startAct(GroupPromotionActivity.this, GroupPromotionDetailActivity.class, data.kid);
            }
        });
    }

    /**
     * Flips the section between VISIBLE and GONE and reports the new state: a visible view becomes
     * GONE and yields false; a GONE or INVISIBLE view becomes VISIBLE and yields true.
     */
    private boolean setWebShow(WebView view) {
        boolean b = false;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            b = true;
        }
        return b;
    }

    private void findSportList() {
        // The callback treats the response as a Collection of GroupPromotionData and copies it
        // into a fresh list before handing it to the adapter.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SPORT_LIST, GroupPromotionData.class, HomePageService.getInstance());
        message.setResList(true);
        loadData(GroupPromotionActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object data) {
                List<GroupPromotionData> list = new ArrayList<>();
                list.addAll((Collection<? extends GroupPromotionData>) data);
                mAdapter.setData(list);
            }
        });
    }

    private void updateUI(Object data) {
        // An empty list puts one placeholder image in the banner and does not restart playback.
        // Otherwise one FIT_XY image is loaded per ImageData from its picpath, so three entries
        // give three pages.
        List<ImageData> imageDatas = new ArrayList<ImageData>();
        imageDatas.addAll((List<ImageData>) data);
        if (imageDatas.isEmpty()) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(R.mipmap.place_image);
            // Existing pages are cleared first, so a repeated response replaces the banner
            // contents instead of adding to them.
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(image);
        } else {
            List<View> views = new ArrayList<View>();
            for (ImageData imageData : imageDatas) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), imageData.picpath, "", image);
                views.add(image);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
            // Stopping and then starting restarts autoplay over the newly added pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    @Override
    protected void onStart() {
        // Autoplay runs only while the screen is started; onStop halts it again.
        if (mBanner != null) {
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mBanner != null) {
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        // Both web views are paused along with the activity, which suspends their page processing
        // while the screen is in the background.
        if (mWebDesc != null) {
            mWebDesc.onPause();
        }
        if (mWebFlow != null) {
            mWebFlow.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops autoplay, drops the banner pages and destroys both web views before the base class
        // tears down.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        if (mWebDesc != null) {
            mWebDesc.destroy();
        }
        if (mWebFlow != null) {
            mWebFlow.destroy();
        }
        super.onDestroy();
    }
}
