/*
 * Shows a weekly meal menu as five swipeable pages, Monday to Friday, each a MealMenuFragment for
 * its index. mTabLists holds the tab titles and is shared by the pager adapter and the tab
 * navigator, so both report the same count. The pager relays scroll events to the MagicIndicator,
 * and tapping a title moves the pager, keeping the tab bar and the pages in step in both
 * directions. initData runs before initView, and each adapter also refills the list if it finds it
 * null or empty.
 */
package com.solsaza.pointhelp.home.meal;

import android.content.Context;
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

public class MealMenuActivity extends BaseAct {

    @BindView(R.id.meal_menu_pager)
    ViewPager mViewPager;
    @BindView(R.id.meal_menu_tabs)
    MagicIndicator mIndicator;
    private List<String> mTabLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_menu);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Fills the titles only while the list is still null, so repeated calls keep the same five
     * entries; an empty non-null list is left as it is.
     */
    private void initData() {
        if(mTabLists == null){
            mTabLists = new ArrayList<>();
            mTabLists.add("周一");
            mTabLists.add("周二");
            mTabLists.add("周三");
            mTabLists.add("周四");
            mTabLists.add("周五");
        }
    }

    private void initView() {

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position (0 to 4) becomes the fragment's argument, which the fragment passes
                // to MLDateUtil.getNextMonday to choose the requested date.
                MealMenuFragment fragment = MealMenuFragment.newInstance(position);
                return fragment;
            }

            @Override
            public int getCount() {
                // Refills the titles lazily in case the adapter is queried before initData has
                // run.
                if(mTabLists == null || mTabLists.isEmpty()){
                    initData();
                }
                return mTabLists.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if(mTabLists == null || mTabLists.isEmpty()){
                    initData();
                }
                return mTabLists.get(position);
            }
        });



        // The indicator is not attached to the pager here, so every scroll, selection and state
        // change is relayed by hand; without this the tab highlight would not follow swipes.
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
                if(mTabLists == null || mTabLists.isEmpty()){
                    initData();
                }
                return mTabLists.size();
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabLists.get(index));
                // Unselected titles are opaque black; the selected one takes the app_btn color.
                simplePagerTitleView.setNormalColor(0xFF000000);
                simplePagerTitleView.setSelectedColor(MealMenuActivity.this.getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the listener can capture it; tapping a title jumps the
                        // pager to the same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator absorbPagerIndicator = new AbsorbPagerIndicator(context);
                // The underline is 6dp high and at least 100dp wide, converted to pixels for the
                // screen density, and uses a single fixed color.
                absorbPagerIndicator.setLineHeight(UIUtil.dip2px(context, 6));
                absorbPagerIndicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                List<String> colors = new ArrayList<>();
                colors.add("#EA4C87");
                absorbPagerIndicator.setColorList(colors);
                return absorbPagerIndicator;
            }
        });
        // Attaching the navigator makes the indicator build its title views and underline from the
        // adapter above.
        mIndicator.setNavigator(commonNavigator);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
