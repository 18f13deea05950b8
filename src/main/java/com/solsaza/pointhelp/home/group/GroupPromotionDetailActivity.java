/*
 * Shows one group promotion. The kid passed in as intent data drives a detail request whose result
 * fills the banner, the name and the date range, above a two-page pager. Page 0 is a list fragment
 * and page 1 a web fragment, and both are built from the same kid. The pager and the
 * MagicIndicator tab strip are linked both ways: page changes are forwarded to the indicator, and
 * tapping a tab title selects its page. The lifecycle overrides start, stop and release banner
 * autoplay.
 */
package com.solsaza.pointhelp.home.group;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.solsaza.pointhelp.model.GroupPromotionDetailData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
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
 * @Description 拼团详情页
 */
public class GroupPromotionDetailActivity extends BaseAct {

    @BindView(R.id.group_promotion_detail_tabs)
    MagicIndicator mIndicator;
    @BindView(R.id.group_promotion_detail_pager)
    ViewPager mViewPager;
    @BindView(R.id.group_promotion_detail_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.group_promotion_detail_tv_name)
    TextView tvName;
    @BindView(R.id.group_promotion_detail_tv_date)
    TextView tvData;

    /**
     * Promotion id taken from the intent. It stays null when none was passed; then no detail
     * request is made and both fragments receive a null kid.
     */
    private String kid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_promotion_detail);
        ButterKnife.bind(this);
        // initData runs before initView, so kid is already set when the pager adapter builds its
        // fragments.
        initData(getIntentData());
        initView();
    }

    private void initData(Object data) {
        if (data != null) {
            // The intent data must be a String; the list screen passes an item's kid.
            this.kid = (String) data;
            findSportDetail();
        }
    }

    private void initView() {
        initViewPager();
    }

    /**
     * @Description 初始化Viewpager
     */
    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                GroupPromotionDetailFragment webFragment;
                if (position == 0) {
                    DialogData data = new DialogData("list", kid);
                    webFragment = GroupPromotionDetailFragment.newInstance(data);
                } else {
                    DialogData data = new DialogData("web", kid);
                    webFragment = GroupPromotionDetailFragment.newInstance(data);
                }
                return webFragment;
            }

            @Override
            public int getCount() {
                // Must match the navigator's count below; both are fixed at two pages.
                return 2;
            }
        });

        // Forwarding every scroll callback keeps the indicator line and the selected title in step
        // with swipes.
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
                // Titles follow page order: index 0 labels the list page and index 1 the web page.
                // Each title sets the pager to its own index when tapped.
                simplePagerTitleView.setText(index == 0 ? "商品列表" : "团购介绍");
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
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
                // Sizes are given in dp and converted to pixels: a 6 dp line with a minimum width
                // of 100 dp. The single-entry color list gives the indicator one fixed color.
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setMinimumWidth(UIUtil.dip2px(context, 100));
                List<String> colorList = new ArrayList<>();
                colorList.add("#EA4C87");
                indicator.setColorList(colorList);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
    }

    private void findSportDetail() {
        // The request carries only the kid, and the callback casts the response to
        // GroupPromotionDetailData.
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SPORT_DETAIL, map
                , GroupPromotionDetailData.class, HomePageService.getInstance());
        loadData(GroupPromotionDetailActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object data) {
                GroupPromotionDetailData data1 = (GroupPromotionDetailData) data;
                updateUI(data1);
            }
        });
    }

    private void updateUI(GroupPromotionDetailData data) {
        // A null response leaves the screen untouched. A missing name or date becomes an empty
        // string, so startdate "S" with no enddate shows "S—", and with both dates missing only
        // the dash shows.
        if (data != null) {
            updateImage(data);
            tvName.setText(data.name == null ? "" : data.name);
            String star = data.startdate == null ? "" : data.startdate;
            String end = data.enddate == null ? "" : data.enddate;
            tvData.setText(star + "—" + end);
        }
    }

    private void updateImage(GroupPromotionDetailData data) {
        // picpathlist is a comma-separated list of image paths. Empty or null gives one
        // placeholder, a value containing a comma gives one page per part, and any other value
        // gives one page.
        if (TextUtils.isEmpty(data.picpathlist)) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(R.mipmap.place_image);
            // Old pages are removed first, so a new response replaces the banner contents rather
            // than appending to them.
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(image);
        } else if (data.picpathlist.contains(",")) {
            // String.split drops trailing empty parts, so "a,b," gives two pages, while "a,,b"
            // gives three with an empty middle path.
            String[] pic = data.picpathlist.split(",");
            List<View> views = new ArrayList<View>();
            for (String picpath : pic) {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), picpath, "", image);
                views.add(image);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
        } else {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(getApplicationContext(), data.picpathlist, "", image);
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(image);
        }
        // All three branches end here, restarting autoplay over whatever pages were just added.
        mBanner.stopPlay();
        mBanner.startPlay();
    }

    @Override
    protected void onStart() {
        // Autoplay runs only while the screen is started; onStop halts it, and onDestroy also
        // clears the pages.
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
    protected void onDestroy() {
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
