/*
 * Shows a recommendation screen with a sliding banner on top and a tab strip linked to a ViewPager
 * whose pages are TodayFragment instances. After binding its views, it starts two independent
 * requests. Banner images go to updateUI. The tab list fills mTabList, after which initView builds
 * the pager adapter and the indicator. The pager and indicator are tied both ways: page events are
 * forwarded to the indicator, and tapping a title moves the pager. Banner autoplay follows the
 * lifecycle, starting in onStart and stopping in onStop and onDestroy.
 */
package com.solsaza.pointhelp.home.today;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.CmService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.AbsorbPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 今日推荐
 */
public class TodayActivity extends BaseAct {
    @BindView(R.id.today_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.today_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.today_indicator_tabs)
    MagicIndicator mIndicator;
    /**
     * Tabs returned by findParams; each entry's kid becomes one page's fragment argument and its
     * name that page's title. The adapters read it only after initView runs, which happens once
     * the request has succeeded.
     */
    private List<DialogData> mTabList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);
        // Binding must precede initData, because the banner callback and initView both use the
        // bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The list must exist before the findParams callback clears and fills it.
        if (mTabList == null)
            mTabList = new ArrayList<>();
        //_____________________获取Banner图_______________________
        BannerService.getBanner(getApplicationContext())
                .Kid("k20160806170927llTaRfRW")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object obj) {
                        updateUI(obj);
                    }
                });
        //---------------获取期数-------------------
        findParams("k20160704221633uuT393Rm");
    }

    private void initView() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Builds a new fragment for the tab at this position, keyed by that tab's kid.
                // FragmentPagerAdapter calls getItem only when no fragment for the position is
                // already in the fragment manager.
                TodayFragment homeFragment = TodayFragment.newInstance(mTabList.get(position).kid);
                return homeFragment;
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }
        });
        // Forwards every pager event to the indicator so the title strip follows swipes; without
        // it the highlight would only move on taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mIndicator.onPageScrollStateChanged(state);
            }
        });
        //###################栏目状态###########################
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true); // 可滚动
        // With more than six tabs, titles keep their own width and the strip scrolls; with six or
        // fewer, adjust mode spreads them over the full width. For example, 4 tabs share the width
        // and 8 tabs scroll.
        if (mTabList.size() > 6)
            commonNavigator.setAdjustMode(false); // 每个条目自适应宽度
        else
            commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList.size();
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).name);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
                // A tap only moves the pager; the pager listener above then updates the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator indicator = new AbsorbPagerIndicator(context);
                // Sizes are given in dp and converted to pixels for the current screen density: a
                // 6dp line and a 200dp minimum width.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 200));
                List<String> colorList = new ArrayList<>();
                // A one-entry color list gives the indicator the same color for every tab.
                colorList.add("#EA4C87");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
    }

    /**
     * 获取推荐期数
     */
    private void findParams(String type) {
        // Asks CmService for a list of DialogData of the given type. initView runs only inside the
        // success callback, so until a reply arrives the pager has no adapter and the indicator
        // has no navigator.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS,
                map,
                DialogData.class,
                CmService.getInstance());
        // Requests a list result, which the callback casts to a Collection of DialogData.
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object obj) {
                // Clearing first makes a repeated call replace the tabs instead of appending
                // duplicates.
                mTabList.clear();
                mTabList.addAll((Collection<? extends DialogData>) obj);
                initView();
            }
        });
    }

    /**
     * Replaces the banner with one ImageView per ImageData, or with a single placeholder image
     * when the list is empty. The placeholder is added without restarting playback.
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((Collection<? extends ImageData>) obj);
        // banner
        List<View> views = new ArrayList<>();
        if (imageDatas.isEmpty()) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            // Old views are removed only when the banner's pager already has pages. On the first
            // load the count is 0 and the removal is skipped.
            if (mBanner.getViewPager().getAdapter().getCount() > 0)
                mBanner.removeAllViews();
            mBanner.addView(imageView);
        } else {
            for (ImageData data : imageDatas) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), data.picpath, "", imageView);
                views.add(imageView);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0)
                mBanner.removeAllViews();
            mBanner.addViews(views);
            // Stopping before starting restarts autoplay over the newly added views.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    @Override
    public void onStop() {
        // Autoplay is paused while the activity is not visible, and onStart resumes it.
        if (mBanner != null)
            mBanner.stopPlay();
        super.onStop();
    }

    @Override
    public void onStart() {
        if (mBanner != null)
            mBanner.startPlay();
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Stops playback and drops the banner's image views before the activity is destroyed.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
