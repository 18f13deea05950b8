/*
 * Shows the nutrition meal screen. It has a banner of images fetched by key, a grid of meal types
 * that opens one of four screens, and two collapsible web pages loaded from the server host.
 * onCreate binds views with ButterKnife, then initData starts the banner request and the web
 * loads, and initView attaches the type adapter. Tapping a section header toggles its web view and
 * turns its arrow to match. Lifecycle callbacks start and stop banner autoplay, pause the web
 * views, and destroy them with the activity.
 */
package com.solsaza.pointhelp.home.meal;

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
import cn.bc.utils.ImageLoader;
import cn.bc.utils.RotateUtils;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.sample.MLScrollWebView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.NutritionTypeAdapter;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.service.BannerService;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养配餐
 */

public class MealNutritionActivity extends BaseAct implements AdapterView.OnItemClickListener {
    private NutritionTypeAdapter mTypeAdapter;

    @BindView(R.id.nutrition_gv_type)
    MLScrollGridView gvType;
    @BindView(R.id.nutrition_web_desc)
    MLScrollWebView mWebDesc;//服务描述
    @BindView(R.id.nutrition_web_flow)
    MLScrollWebView mWebFlow;//服务流程
    @BindView(R.id.nutrition_banner)
    AbSlidingPlayView mBanner;

    @BindView(R.id.image_arrow1)
    ImageView arrowDesc;//描述箭头
    @BindView(R.id.image_arrow2)
    ImageView arrowFlow;//流程箭头

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_nutrition);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    /**
     * Sends the banner request and points both web views at server pages. The banner result
     * arrives through the BannerListener callback and is handed to updateUI.
     */
    private void initData() {
        //banner数据
        BannerService.getBanner(getApplicationContext()).Kid("k201607212358338SacqQ8y")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });

        //webView
        mWebDesc.getSettings().setJavaScriptEnabled(true);//WebView是与用户进行交互的，即使该页面中有Javascript，也不会执行，除非手动更改代码实现执行。WebView默认不执行JavaScript
        mWebDesc.loadUrl(MLHttpUrl.HOST + "h5/servicedesc?kid=k20160706102944x4gnSfTU");
        mWebDesc.setWebViewClient(new WebViewClient() {
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView instead of handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        //webView  服务流程
        mWebFlow.getSettings().setJavaScriptEnabled(true);//WebView是与用户进行交互的，即使该页面中有Javascript，也不会执行，除非手动更改代码实现执行。WebView默认不执行JavaScript
        mWebFlow.loadUrl(MLHttpUrl.HOST + "h5/servicedesc?kid=k20160706220427MnkIl9yv");
        mWebFlow.setWebViewClient(new WebViewClient() {
            // Same in-view navigation as the description page, applied to the flow page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initView() {
        //营养配餐类型
        mTypeAdapter = new NutritionTypeAdapter(this, R.layout.item_home_type);
        gvType.setAdapter(mTypeAdapter);

        // The activity itself receives grid clicks, and onItemClick maps the clicked position to a
        // screen.
        gvType.setOnItemClickListener(this);

    }

    /**
     * Both header rows share this handler. Each toggles its own web view and passes the resulting
     * visibility to its arrow, so arrow and page stay in step.
     */
    @OnClick({R.id.nutrition_ll_desc, R.id.nutrition_ll_flow})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.nutrition_ll_desc:
                changeArrowState(arrowDesc, setWebShow(mWebDesc));
                break;
            case R.id.nutrition_ll_flow:
                changeArrowState(arrowFlow, setWebShow(mWebFlow));
                break;
        }
    }

    /**
     * 改变箭头方向
     * @param isShow
     */
    private void changeArrowState(ImageView arrowView, boolean isShow){
        // isShow is true when the page has just become visible; RotateUtils turns the arrow to
        // match that state.
        RotateUtils.rotateArrow(arrowView, isShow);
    }

    /**
     * 设置web显示或隐藏
     * @param webView
     */
    private boolean setWebShow(WebView webView){
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and is switched to
        // VISIBLE. The method returns true only when the view ends up visible.
        boolean isShow = false;
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            isShow = false;
        } else {
            webView.setVisibility(View.VISIBLE);
            isShow = true;
        }
        return isShow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 3 each open one screen; any other position falls through the switch and
        // does nothing.
        switch (position) {
            case 0:
                startAct(this, MealMenuActivity.class);
                break;
            case 1:
                startAct(this, MealShowActivity.class);
                break;
            case 2:
                startAct(this, MealOnlineActivity.class);
                break;
            case 3:
                startAct(this, MealBusinessActivity.class);
                break;
        }
    }

    /**
     * banner更新
     */
    private void updateUI(Object obj) {
        // obj is taken as a List whose elements are read as ImageData; the copy leaves the
        // caller's list untouched.
        List<ImageData> list = new ArrayList<>();
        list.addAll((List<ImageData>) obj);

        // With no banner items, one placeholder image fills the banner so it is not left blank.
        if (list.isEmpty()){
            final ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.mipmap.place_image);

            // Existing pages are cleared first, so a repeated callback replaces the banner instead
            // of appending to it.
            if (mBanner.getViewPager().getAdapter().getCount() > 0 ) {
                mBanner.removeAllViews();
            }

            mBanner.addView(img);
        } else {
            List<View> imgData = new ArrayList<View>();
            for (ImageData data : list) {
                ImageView img = new ImageView(this);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = data.picpath;// 图片路径
                ImageLoader.loadImage(getApplicationContext(), url, "", img);// 显示图片
                imgData.add(img);
            }

            if (mBanner.getViewPager().getAdapter().getCount() > 0 ) {
                mBanner.removeAllViews();
            }

            mBanner.addViews(imgData);
            // Stopping before starting restarts autoplay so it cycles through the newly added
            // pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    @Override
    protected void onStart() {
        // Resumes autoplay each time the activity becomes visible; onStop stops it again.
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
        // Pauses what each WebView can pause, such as animations, while the activity is not in
        // front.
        if (mWebDesc != null) mWebDesc.onPause();
        if (mWebFlow != null) mWebFlow.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops and clears the banner, then destroys both web views before the base class cleanup.
        if (mBanner != null ){
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }

        if (mWebDesc != null) mWebDesc.destroy();
        if (mWebFlow != null) mWebFlow.destroy();
        super.onDestroy();
    }
}
