/*
 * Presents two order lists as swipeable pages, the first from MeOrderingMealFragment and the
 * second from MeOrderingBusinessFragment, under a tab indicator kept in step with the pager. Pager
 * events are passed on to the indicator, and tapping a title moves the pager, so both follow one
 * position. Intent data can open the second page first. Leaving through the toolbar back or the
 * Back key starts HomeMainActivity with "ordering" instead of simply closing.
 */
package com.solsaza.pointhelp.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.base.BaseFrag;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.comment.HomeMainActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.AbsorbPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的预约
 */

public class MeOrderingActivity extends BaseAct {

    @BindView(R.id.me_ordering_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.me_ordering_pager)
    ViewPager mViewPager;

    /**
     * Set from intent data, where true starts on the second page; it stays false when no data is
     * passed.
     */
    private boolean isBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_ordering);
        ButterKnife.bind(this);

        initData(getIntentData());
        initView();
    }

    private void initData(Object intentData) {
        if (intentData != null) {
            // The intent data must be a Boolean, since any other type fails this unboxing cast.
            isBusiness = (boolean) intentData;
        }
    }

    private void initView() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFrag frag;
                // Position 0 gives the meal fragment, and every other position, here only 1, gives
                // the business fragment.
                if (position == 0) {
                    frag = MeOrderingMealFragment.newInstance();
                } else {
                    frag = MeOrderingBusinessFragment.newInstance();
                }
                return frag;
            }

            @Override
            public int getCount() {
                // Must equal the navigator's count of 2 so that each title has a page.
                return 2;
            }
        });

        // Without this forwarding, the indicator would not follow swipes.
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
        // Adjust mode spreads the two titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0 is titled "配餐订单" and index 1 "商圈订单", matching the pager order.
                simplePagerTitleView.setText(index == 0 ? "配餐订单" : "商圈订单");
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap becomes a pager move, and the indicator then updates through the
                        // page-change listener.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator indicator = new AbsorbPagerIndicator(context);
                // The line is 6 dp high and at least 100 dp wide, converted to pixels for the
                // screen's density.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                List<String> colorList = new ArrayList<>();
                colorList.add("#EA4C87");
                // Only one color is given, so the indicator uses it on both tabs.
                indicator.setColorList(colorList);
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // Runs after the navigator is attached, so the indicator hears about the page change
        // through the listener.
        if (isBusiness) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void back(View v) {
        // Leaving goes through HomeMainActivity, with "ordering" as intent data, before this
        // screen finishes.
        startAct(MeOrderingActivity.this, HomeMainActivity.class, "ordering");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key does the same as the toolbar back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startAct(MeOrderingActivity.this, HomeMainActivity.class, "ordering");
            finish();
            return true;
        }
        // Only Back is consumed; other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
