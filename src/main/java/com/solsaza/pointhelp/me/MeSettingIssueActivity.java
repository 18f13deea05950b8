/*
 * Shows the common questions in tabs, one tab per category. onCreate sends a request for the
 * category list, and the pager and tab strip are built only in that request's success callback.
 * mTabLists is read by position by both the pager adapter and the navigator adapter, so pages and
 * titles share one order. Each page is a MeSettingIssueFragment made from its category's kid.
 * Pager events are forwarded to the indicator, and tapping a title moves the pager.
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
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.DialogData;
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
 * 常见问题
 *
 */
public class MeSettingIssueActivity extends BaseAct {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.me_setting_issue_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.me_setting_issue_pager)
    ViewPager mViewPager;

    /**
     * Categories from the server. The list is created empty in initData and is cleared and
     * refilled on every successful response.
     */
    private List<DialogData> mTabLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_issue);
        // Binding must follow setContentView so the ids are found in the inflated layout.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // The guard keeps any list that already exists rather than replacing it.
        if (mTabLists == null) {
            mTabLists = new ArrayList<>();
        }

        // The type string selects which parameter list the server returns. Until the reply
        // arrives, no adapter is set and no tabs are shown.
        findParams("k20160727113704lNkiwsnL");
    }

    /**
     * Builds the views from the current mTabLists. Because it is called from the success callback,
     * it runs once for each successful response.
     */
    private void initView() {

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page n gets the kid of mTabLists.get(n). FragmentPagerAdapter calls getItem only
                // when the fragment manager has no fragment for that position yet.
                String kid = mTabLists.get(position).kid;
                MeSettingIssueFragment meSettingIssueFragment = MeSettingIssueFragment.newInstance(kid);
                return meSettingIssueFragment;
            }

            @Override
            public int getCount() {
                return mTabLists.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabLists.get(position).name;
            }
        });

        // Passes every pager event to the indicator, so the highlight follows swipes as well as
        // tab taps.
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
        // Pivot scroll keeps the selected title scrolled toward the centre when the strip is wider
        // than the screen.
        commonNavigator.setEnablePivotScroll(true);
        // Up to four tabs share the width evenly. Five or more keep their own widths and the strip
        // scrolls. For example, 3 tabs are stretched and 5 tabs scroll.
        if (mTabLists.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabLists.size();
            }

            @Override
            public IPagerTitleView getItemView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabLists.get(index).name);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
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
                // Sizes are given in dp and converted to pixels for the device: the line is 6 dp
                // high with a minimum width of 100 dp.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                // The colour list has a single entry.
                List<String> colorList = new ArrayList<>();
                colorList.add("#EA4C87");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        // The navigator is attached only after its adapter is set, so it reads complete tab data.
        mIndicator.setNavigator(commonNavigator);
    }

    private void findParams(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);

        // setResList(true) makes the reply come back as a list of DialogData, which the callback
        // casts to a Collection.
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS, map, DialogData.class, CmService.getInstance());
        message.setResList(true);

        loadData(this, "", message,
                new IHttpResultSuccess() {
                    @Override
                    public void success(MLHttpType.RequestType type, Object obj) {
                        // Clearing first means a repeated response replaces the tabs instead of
                        // adding duplicates.
                        mTabLists.clear();
                        mTabLists.addAll((Collection<? extends DialogData>) obj);
                        initView();
                    }
                }
        );
    }
}
