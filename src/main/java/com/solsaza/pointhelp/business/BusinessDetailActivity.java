/*
 * Shows a business's profile: logo, name, address, service time, phone, a map marker at its
 * coordinates, and two swipeable pages. onCreate binds the views and then requests the details for
 * the kid passed in by the starting intent. The success callback runs initView, which fills every
 * bound view and builds the pager. The pager's fragments take businessName and kid from fields set
 * before the pager exists. Page swipes are forwarded to the tab indicator, and tab clicks move the
 * pager, which keeps the two in step. The MapView receives the activity's resume, pause and
 * destroy calls.
 */
package com.solsaza.pointhelp.business;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.model.BusinessDetailData;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BusinessService;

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

public class BusinessDetailActivity extends BaseAct {
    @BindView(R.id.business_detail_map)
    MapView mMap;
    @BindView(R.id.business_detail_tv_name)
    TextView tvName;
    @BindView(R.id.business_detail_tv_address)
    TextView tvAddress;
    @BindView(R.id.business_detail_tv_time)
    TextView tvTime;
    @BindView(R.id.business_detail_tv_phone)
    TextView tvPhone;
    @BindView(R.id.business_detail_tabs)
    MagicIndicator mIndicator;
    @BindView(R.id.business_detail_pager)
    ViewPager mViewPager;
    @BindView(R.id.business_detail_iv_image)
    RoundedImageView ivImage;
    private String businessName;
    private String kid;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.bind(this);
        // Binding comes first, because the response handler later writes to the bound views.
        initData(getIntentData());
    }

    private void initData(Object intentData) {
        if (intentData != null) {
            // The intent data is treated as the business kid string; when there is no data, no
            // request is made and the views stay empty.
            kid = (String) intentData;
            findBussDetail(kid);
        }
    }

    private void initView(BusinessDetailData detailData) {
        if (detailData != null) {
            initMap(detailData);
            // businessName must be set before initViewPager, because the pager's getItem reads it
            // when it creates each page.
            businessName = detailData.bussname == null ? "" : detailData.bussname;
            initViewPager();
            ImageLoader.loadRoundImage(getApplicationContext(), detailData.logopath, "@!small", ivImage);
            tvAddress.setText(detailData.address == null ? "" : detailData.address);
            tvName.setText(detailData.bussname == null ? "" : detailData.bussname);
            tvTime.setText(detailData.servicedate == null ? "" : detailData.servicedate);
            tvPhone.setText(detailData.telephone == null ? "" : detailData.telephone);
            // Kept for the dial button. A missing telephone becomes an empty string, the same
            // fallback used for every text above.
            phone = detailData.telephone == null ? "" : detailData.telephone;
        }
    }

    //初始化地图
    private void initMap(BusinessDetailData detailData) {
        double dLat = 0;
        double dLng = 0;
        String lat = detailData.lat;
        String lng = detailData.lng;
        // If either coordinate is empty, both stay 0, so the map centres on and marks the point
        // (0, 0).
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            dLat = Double.parseDouble(lat);
            dLng = Double.parseDouble(lng);
        }
        mMap.showZoomControls(false);//设置隐藏缩放控件
        BaiduMap baiduMap = mMap.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        LatLng point = new LatLng(dLat, dLng);
        // The centre and the zoom level 18 are applied as two separate status updates, and the
        // marker is placed on the same point as the centre.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.biaozhu);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .draggable(false);
        baiduMap.addOverlay(option);
    }

    /**
     * One handler serves both buttons, and view.getId() tells them apart.
     */
    @OnClick({R.id.business_detail_iv_call, R.id.business_detail_iv_btn})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.business_detail_iv_call:
                // ACTION_DIAL opens the dialer with the number already filled in, e.g.
                // "tel:12345"; it does not place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.business_detail_iv_btn:
                UserData userData = MLAppDiskCache.getUser();
                // Without a cached user, the cart button leads to the login screen; otherwise it
                // opens the shopping cart.
                if (userData == null) {
                    startAct(this, LoginActivity.class);
                } else {
                    startAct(this, ShoppingCarActivity.class);
                }
                break;
        }
    }

    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                BusinessDetailFragment descFragment = null;
                // Page 0 gets tag "list" and every other position gets tag "web";
                // BusinessDetailFragment reads this tag to choose between its product list and its
                // web page.
                if (position == 0) {
                    DialogData data = new DialogData(businessName, kid);
                    data.tag = "list";
                    descFragment = BusinessDetailFragment.newInstance(data);
                } else {
                    DialogData data = new DialogData(businessName, kid);
                    data.tag = "web";
                    descFragment = BusinessDetailFragment.newInstance(data);
                }
                return descFragment;
            }

            @Override
            public int getCount() {
                // This count must match the navigator adapter's count below, or tabs and pages
                // fall out of step.
                return 2;
            }
        });
        // Forwards every scroll event to the indicator so that its highlight follows a swipe in
        // progress.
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
                // Index 0 gets the first title and every other index the second, matching the page
                // order in getItem.
                simplePagerTitleView.setText(index == 0 ? "商品列表" : "商家介绍");
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setLinkTextColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.app_btn));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the pager listener above then updates
                        // the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                AbsorbPagerIndicator indicator = new AbsorbPagerIndicator(context);
                // Sizes are given in dp and converted to pixels for this context; a single-entry
                // color list draws the indicator in one color.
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

    private void findBussDetail(String kid) {
        Map<String, String> map = new HashMap<>();
        // The server expects the business kid under the key "bussikid".
        map.put("bussikid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_BUSS_DETAIL, map, BusinessDetailData.class, BusinessService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // The response is cast to BusinessDetailData; initView ignores a null result.
                initView((BusinessDetailData) obj);
            }
        });
    }

    @Override
    protected void onResume() {
        // The MapView needs the activity's lifecycle calls passed on to it so that the map
        // resumes, pauses and releases its resources.
        mMap.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMap.onDestroy();
        super.onDestroy();
    }

}
