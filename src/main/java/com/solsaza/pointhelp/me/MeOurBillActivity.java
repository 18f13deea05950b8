/*
 * Hosts a two-page bill screen: a ViewPager of MeOurBillFragment pages and a MagicIndicator tab
 * bar that stays in step with it. Page swipes are forwarded to the indicator, and title clicks
 * move the pager, so navigation stays in sync whichever one the user touches.
 */
package com.solsaza.pointhelp.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;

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

public class MeOurBillActivity extends BaseAct{
    @BindView(R.id.me_our_bill_pager)
    ViewPager mViewPager;
    @BindView(R.id.me_our_bill_indicator)
    MagicIndicator mIndicator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_our_bill);
        // Binding must come before initViewPager, which uses mViewPager and mIndicator directly.
        ButterKnife.bind(this);
        initData();
        initViewPager();
    }

    private void initData() {

    }

    private void initViewPager() {

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Fragments count pages from 1, so position 0 builds newInstance(1) and position 1
                // builds newInstance(2).
                MeOurBillFragment listFragment = MeOurBillFragment.newInstance(position + 1);
                return listFragment;
            }

            @Override
            public int getCount() {
                // Must match the navigator's count of 2 so that every page has a title.
                return 2;
            }
        });
        // Forwards each pager event to the indicator so its highlight follows swipes and settles
        // on the selected page.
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
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0 is titled "咱家账单" and index 1 "我的账单"; the ternary assumes exactly two
                // titles.
                simplePagerTitleView.setText(index == 0 ? "咱家账单" : "我的账单");
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // Link and selected text use the app_btn colour, while unselected titles stay
                // black.
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title selects the matching page; the page change listener
                        // then updates the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator indicator = new AbsorbPagerIndicator(context);
                // The indicator line is 6dp tall and at least 100dp wide, converted to pixels for
                // this context.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                List<String> colorList = new ArrayList<>();
                colorList.add("#EA4C87");
                indicator.setColorList(colorList);


                return indicator;
            }
        });
        // Connects the configured navigator to the bound indicator view.
        mIndicator.setNavigator(commonNavigator);

    }

}
