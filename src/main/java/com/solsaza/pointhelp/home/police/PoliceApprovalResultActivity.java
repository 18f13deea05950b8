/*
 * Screen with a banner image and swipeable tabs, where each tab is a PoliceApprovalFragment for
 * one type. After binding views, initData starts two requests. A banner lookup by a fixed key
 * sends its result to updateUI. A parameter lookup by a fixed type fills mTabList and only then
 * calls initView. initView builds the pager adapter and the tab navigator from mTabList, and both
 * read the list again on every getCount and getItem call. A page-change listener forwards pager
 * events to the indicator, so the highlighted tab follows swipes.
 */
package com.solsaza.pointhelp.home.police;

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
 * 我要办事 网上民警审批
 */
public class PoliceApprovalResultActivity extends BaseAct {

    @BindView(R.id.police_approval_banner)
    ImageView mBanner;
    @BindView(R.id.police_approval_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.police_approval_indicator_tabs)
    MagicIndicator mIndicator;

    /**
     * Tab definitions. Each entry's kid becomes a fragment argument and its name becomes a tab
     * title. The list is created once and refilled in place by findParams.
     */
    private List<DialogData> mTabList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_approval_result);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The banner and tab requests do not depend on each other. mTabList is created before
     * findParams starts, so its callback can clear and fill it.
     */
    private void initData() {

        BannerService.getBanner(getApplicationContext()).Kid("k20160811191020euQjXcLS").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });

        if (mTabList == null) {
            mTabList = new ArrayList<>();
        }
        findParams("k20160712232816S0WnUnuR");
    }

    private void initView() {
        // FragmentPagerAdapter calls getItem only for a page that has no fragment yet. Each call
        // builds a new fragment from the kid of the tab at that position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PoliceApprovalFragment policePublicSentimentFragment = PoliceApprovalFragment
                        .newInstance(mTabList.get(position).kid);
                return policePublicSentimentFragment;
            }

            @Override
            public int getCount() {
                return mTabList.size();
            }
        });

        // Passing all three callbacks on keeps the indicator's scroll offset and selection in step
        // with the pager.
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


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);
        // More than six tabs keep their own widths and the bar scrolls. Six or fewer share the
        // screen width; for example, four tabs each take a quarter.
        if (mTabList.size() > 6) {
            commonNavigator.setAdjustMode(false); //关闭屏幕适配模式
        } else {
            commonNavigator.setAdjustMode(true); //打开屏幕适配模式
        }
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
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.police_color));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.police_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator indicator = new AbsorbPagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                List<String> list = new ArrayList<>();
                list.add("#123881");
                indicator.setColorList(list);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
    }


    /**
     * Requests a list of DialogData for type. On success the tab list is replaced by the result
     * and initView sets up the pager and indicator, so the pager stays empty until this answer
     * arrives.
     */
    private void findParams(String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS, map, DialogData.class, CmService.getInstance());
        message.setResList(true);
        loadData(PoliceApprovalResultActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                mTabList.clear();
                mTabList.addAll((Collection<DialogData>) obj);
                initView();
            }
        });
    }

    /**
     * Copies the banner result into a list and loads the first item's picpath into mBanner. An
     * empty result leaves the banner unchanged.
     */
    private void updateUI(Object obj) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);
        if (!imageDatas.isEmpty()) {
            ImageLoader.loadImage(getApplicationContext(), imageDatas.get(0).picpath, "", mBanner);
        }
    }

}
