/*
 * Shows a user's parcel screen: a banner carousel above two tabs, one for parcels waiting to be
 * picked up and one for parcels sent on the user's behalf. On create it reads whether to open on
 * the send tab and starts the banner request. It then chains two requests keyed by the cached
 * user's kid. The pickup query's success fills mGetData, getList and number[0] and only then
 * issues the send query, whose success fills sendList and number[1] and builds the pager and tab
 * strip. The tabs therefore exist only after both requests succeed, and lifecycle callbacks pause
 * and resume the banner's autoplay.
 */
package com.solsaza.pointhelp.home.express;

import android.content.Context;
import android.content.Intent;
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
import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ExpressGetData;
import com.solsaza.pointhelp.model.ExpressSendData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BannerService;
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

public class ExpressActivity extends BaseAct {


    @BindView(R.id.express_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.express_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.express_view_pager)
    ViewPager mViewPager;
    /**
     * Starts as an empty instance and is replaced by the pickup response; the first tab's fragment
     * receives whichever object is held when initView runs.
     */
    private ExpressGetData mGetData = new ExpressGetData();
    /**
     * Filled from the pickup response; it is cleared before each fill, so a repeat response
     * replaces the list rather than appending to it.
     */
    private List<ExpressGetData.ExpressList> getList;
    /**
     * Filled from the send response and then passed to the second tab's fragment in initView.
     */
    private List<ExpressSendData.ExpressList> sendList;
    /**
     * Tab counts as strings: slot 0 is the pickup count and slot 1 the send count, each set to "0"
     * when the server value is null.
     */
    private String[] number;
    /**
     * True when the launching intent asks the screen to open on the second tab.
     */
    private boolean isSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        // Must run before initData so that isSend is set by the time the request chain reaches
        // initView.
        initJPush(getIntent());
        initData();
    }

    /**
     * Reads the boolean extra "Data". With no extras it is set to false, and with a null intent
     * the field keeps its default of false.
     */
    private void initJPush(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                isSend = bundle.getBoolean("Data");
            } else {
                isSend = false;
            }
        }
    }

    private void initData() {
        // The lists are created only once, so later calls reuse the same instances.
        if (sendList == null) {
            sendList = new ArrayList<>();
        }
        if (getList == null) {
            getList = new ArrayList<>();
        }
        // Sized for the two tabs; the request chain fills both slots before initView reads them.
        number = new String[2];
        // The banner request runs independently of the parcel requests, so its callback may land
        // before or after the tabs are built.
        BannerService.getBanner(getApplicationContext()).Kid("k20160811150547RluLuVrd")
                .CallBack(new BannerService.BannerListener() {
                              @Override
                              public void success(Object obj) {
                                  updateUI(obj);
                              }
                          }
                );
        // Starts the chain of requests that ends in initView.
        findNoHandExpress();
    }

    /**
     * Builds the two-page pager and the tab strip. It is called from the send request's success
     * callback, once both counts and lists are in place.
     */
    private void initView() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFrag frag = null;
                // Position 0 shows pickups from mGetData and position 1 shows sent parcels from
                // sendList; the count below is fixed at two, so only these positions are
                // requested.
                switch (position) {
                    case 0:
                        frag = ExpressGetFragment.newInstance(mGetData);
                        break;
                    case 1:
                        frag = ExpressSendFragment.newInstance(sendList);
                        break;
                    default:
                        break;
                }
                return frag;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Forwards each scroll event to the indicator so the tab highlight follows swipes.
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
        // Done before the navigator is attached; the call at the end of this method brings the
        // indicator in line with the current page.
        if (isSend) {
            mViewPager.setCurrentItem(1);
        }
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
                // Each title shows its count from number in parentheses, so a pickup count of "3"
                // gives a first label ending in "(3)".
                simplePagerTitleView.setText(index == 0 ?
                        "取件提醒(" + number[index] + ")" :
                        "代发件提示(" + number[index] + ")");
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that tab.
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
                List<String> list = new ArrayList<String>();
                list.add("#EA4C87");
                indicator.setColorList(list);
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Highlights the tab matching the pager's current item, which is 1 when isSend was set.
        mIndicator.onPageSelected(mViewPager.getCurrentItem());

    }

    //查询用户待领取包裹
    private void findNoHandExpress() {
        // Without a cached user no request is sent, and the tabs are never built.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage msg = new MLHttpRequestMessage(
                    MLHttpType.RequestType.FIND_NO_HAND_EXPRESS,
                    map,
                    ExpressGetData.class,
                    HomePageService.getInstance());
            // Success replaces the held data and then starts the send query, so the two requests
            // run in this order.
            loadData(this, "", msg, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    mGetData = (ExpressGetData) obj;
                    getList.clear();
                    getList.addAll(mGetData.expresslist);
                    // A null pickup count is shown as "0".
                    number[0] = mGetData.nohandnum == null ? "0" : mGetData.nohandnum;
                    findHairExpressByMember();
                }
            });
        }
    }

    //查找用户新发件信息和历史代发件信息
    private void findHairExpressByMember() {
        // Sends the second query of the chain, again keyed by the cached user's kid.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage msg = new MLHttpRequestMessage(
                    MLHttpType.RequestType.FIND_HAIR_EXPRESS_BY_MEMBER,
                    map,
                    ExpressSendData.class,
                    HomePageService.getInstance());
            loadData(this, "", msg, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    ExpressSendData sendData = (ExpressSendData) obj;
                    sendList.clear();
                    sendList.addAll(sendData.expresslist);
                    // A null send count is shown as "0".
                    number[1] = sendData.hairnum == null ? "0" : sendData.hairnum;
                    // Both counts are now set, so the tabs can be built.
                    initView();
                }
            });
        }
    }


    //更新轮播图
    private void updateUI(Object obj) {
        // Copies the callback's list, which is cast to a list of ImageData.
        List<ImageData> datas = new ArrayList<>();
        datas.addAll((List<ImageData>) obj);
        // With no images, a single placeholder image fills the banner.
        if (datas.isEmpty()) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageResource(R.mipmap.place_image);
            // Existing slides are cleared only when the banner's pager already holds pages, so a
            // repeat callback replaces the slides rather than adding to them.
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(image);
        } else {
            List<View> list = new ArrayList<>();
            for (ImageData data : datas) {
                ImageView view = new ImageView(this);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each slide loads its picture from picpath into its own stretched ImageView.
                ImageLoader.loadImage(getApplicationContext(), data.picpath, "", view);
                list.add(view);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(list);
            // Stopping before starting restarts autoplay with the new slides.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    @Override
    protected void onStop() {
        // Pauses autoplay while the activity is not visible; onStart resumes it.
        if (mBanner != null) {
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        if (mBanner != null) {
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stops the carousel and drops its slides before the activity is destroyed.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
