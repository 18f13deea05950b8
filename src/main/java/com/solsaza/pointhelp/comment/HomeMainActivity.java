/*
 * Builds the five-tab main screen and routes launch extras. onCreate builds the tabs from three
 * parallel arrays and reads the extra only on a fresh start. onNewIntent reads the extra again
 * when an existing instance is reused. handleExtra either opens the profile screen for a cached
 * member or jumps to the Me tab. The activity also holds state that the tab fragments share
 * through it: a picked category kid and the loaded category list.
 */
package com.solsaza.pointhelp.comment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bc.base.BaseAct;
import cn.bc.utils.MLAppDiskCache;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.business.BusinessFragment;
import com.solsaza.pointhelp.government.GovernmentFragment;
import com.solsaza.pointhelp.handy.HandyFragment;
import com.solsaza.pointhelp.home.HomePageFragment;
import com.solsaza.pointhelp.me.MeFragment;
import com.solsaza.pointhelp.model.ImageData;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、政务、商圈、便民、我的 五个标签。
 * The fragments cast getActivity() to this class, and HomePageFragment switches tabs by index
 * (2 = 商圈, 3 = 便民), so the order below is fixed.
 */
public class HomeMainActivity extends BaseAct {

    /**
     * Extra from RegisterNextActivity: a new member goes on to fill in the profile.
     */
    private static final String EXTRA_COMPLETE_INFO = "completeInfo";
    /**
     * Extra from MeOrderingActivity's back: return to the Me tab.
     */
    private static final String EXTRA_ORDERING = "ordering";

    /**
     * Index into the tab arrays: 4 is the fifth entry, 我的 with MeFragment.
     */
    private static final int TAB_ME = 4;

    /**
     * TAB_CLASSES, TAB_NAMES and TAB_ICONS are parallel, so entry i of each builds tab i. All
     * three must keep the same length and order. initTabs loops to TAB_CLASSES.length, so a
     * shorter names or icons array throws ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] TAB_CLASSES = {HomePageFragment.class, GovernmentFragment.class,
            BusinessFragment.class, HandyFragment.class, MeFragment.class};
    /**
     * Each name also serves as the tab spec tag passed to newTabSpec.
     */
    private static final String[] TAB_NAMES = {"首页", "政务", "商圈", "便民", "我的"};
    private static final int[] TAB_ICONS = {R.mipmap.wuyegonggao, R.mipmap.banshizhinan,
            R.mipmap.shangchao, R.mipmap.bianminjiaofei, R.mipmap.jiankangdangan};

    /**
     * Set only in initTabs, so it is null until onCreate has run.
     */
    public FragmentTabHost mTabHost;

    /**
     * Business category picked on the home page, read by BusinessFragment when its tab starts.
     */
    private String kid;
    /**
     * Business categories loaded by the home page (FIND_IMAGES), shown again by BusinessFragment.
     */
    private List<ImageData> businessType = new ArrayList<>();

    /**
     * The tabs are built before handleExtra because the ordering extra calls setCurrentTab on
     * mTabHost.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);

        initTabs();
        // Only on a fresh start: a re-created activity must not open the profile screen again.
        if (savedInstanceState == null) {
            handleExtra(getIntentData());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Tabs already exist here, so handleExtra can switch tab at once.
        super.onNewIntent(intent);
        // A reused instance (singleTask/singleTop) must read the new extra, not the first one.
        setIntent(intent);
        handleExtra(getIntentData());
    }

    private void initTabs() {
        // setup must come before any addTab. Tab fragments go into R.id.home_main_content through
        // the support fragment manager.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.home_main_content);
        // A null drawable removes the divider between tabs.
        mTabHost.getTabWidget().setDividerDrawable(null);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Tab names turn blue while selected: the tab view passes its selected state to its
        // children.
        ColorStateList nameColors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF2E9BE8, 0xFF666666});
        for (int i = 0; i < TAB_CLASSES.length; i++) {
            // Each tab inflates its own indicator view, because one view cannot sit in two tabs.
            View indicator = inflater.inflate(R.layout.item_home_main_tab, null);
            ImageView ivIcon = (ImageView) indicator.findViewById(R.id.home_main_tab_iv_icon);
            TextView tvName = (TextView) indicator.findViewById(R.id.home_main_tab_tv_name);
            ivIcon.setImageResource(TAB_ICONS[i]);
            tvName.setText(TAB_NAMES[i]);
            tvName.setTextColor(nameColors);
            // No arguments bundle is given. The tab host creates TAB_CLASSES[i] itself when that
            // tab is first shown.
            mTabHost.addTab(mTabHost.newTabSpec(TAB_NAMES[i]).setIndicator(indicator), TAB_CLASSES[i], null);
        }
    }

    /**
     * Compares the string form of the extra, so null does nothing and an unknown value is ignored.
     * Example: "completeInfo" with a cached user opens CompleteInfoActivity, and with no cached
     * user nothing happens. "ordering" selects tab 4.
     */
    private void handleExtra(Object data) {
        if (data == null) {
            return;
        }
        String action = String.valueOf(data);
        if (TextUtils.equals(EXTRA_COMPLETE_INFO, action)) {
            // With no cached user the profile screen is never opened.
            if (MLAppDiskCache.getUser() != null) {
                startAct(this, CompleteInfoActivity.class);
            }
        } else if (TextUtils.equals(EXTRA_ORDERING, action)) {
            mTabHost.setCurrentTab(TAB_ME);
        }
    }

    /**
     * The value stays across tab switches until cleanKid sets it back to null.
     */
    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getKid() {
        return kid;
    }

    public void cleanKid() {
        kid = null;
    }

    /**
     * Returns the live list, not a copy. It is never null: the field starts empty, and
     * setBusinseeType swaps null for a new empty list.
     */
    public List<ImageData> getBusinessType() {
        return businessType;
    }

    /**
     * A non-null list is kept by reference, so later changes by the caller show through
     * getBusinessType.
     */
    public void setBusinseeType(List<ImageData> list) {
        businessType = list == null ? new ArrayList<ImageData>() : list;
    }
}
