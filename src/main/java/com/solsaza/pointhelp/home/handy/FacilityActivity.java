/*
 * Shows a banner carousel, the cached member's name, ID-check state and currentIntegral value, and
 * that member's payment records; tapping a record opens its detail screen. onCreate binds the
 * views, then initData starts three requests (banner, member info, payment records) whose
 * callbacks write into those views. Only after that does initView create mFacilityAdapter, and the
 * records callback writes to that adapter, so the callback has to run after initView. Banner
 * autoplay starts in onStart, stops in onStop, and in onDestroy the banner is stopped and emptied.
 */
package com.solsaza.pointhelp.home.handy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.FacilityAdapter;
import com.solsaza.pointhelp.model.FacilityHistoryData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MemberInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacilityActivity extends BaseAct {

    @BindView(R.id.facility_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.facility_lv_list)
    ListView lvList;
    @BindView(R.id.facility_tv_name)
    TextView tvName;
    @BindView(R.id.facility_tv_integral)
    TextView tvIntegral;
    @BindView(R.id.facility_tv_authentication)
    TextView tvAuthentication;

    /**
     * Created in initView. The payment-record callback replaces its data, and the list's item
     * click reads rows back from it.
     */
    private FacilityAdapter mFacilityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The banner request is keyed by the fixed Kid value. Its success result reaches updateUI
        // as a raw Object, which updateUI treats as a List of ImageData.
        BannerService.getBanner(getApplicationContext()).Kid("k201608111505299lFZ0EU3").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });

        // Member info arrives as UserInfoDetailData and fills the name, authentication and
        // integral text views.
        MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
            @Override
            public void success(UserInfoDetailData infoData) {
                updateUserInfo(infoData);
            }
        });
        findPayRecordsByMember();
    }

    private void initView() {
        // The third argument is true here and false in FacilityHistoryActivity; how it changes the
        // rows is decided by FacilityAdapter.
        mFacilityAdapter = new FacilityAdapter(this, R.layout.item_facility_history, true);
        lvList.setAdapter(mFacilityAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's kid is passed to startAct, and FacilityHistoryDetailActivity
                // reads it back as intent data to fetch that record.
                FacilityHistoryData data = (FacilityHistoryData) parent.getAdapter().getItem(position);
                startAct(FacilityActivity.this, FacilityHistoryDetailActivity.class,
                        data.kid);
            }
        });
    }

    /**
     * FacilityActivity_ViewBinding wires taps on the health_tv_history view to this method, which
     * opens the paged history screen.
     */
    @OnClick(R.id.health_tv_history)
    void history() {
        startAct(FacilityActivity.this, FacilityHistoryActivity.class);
    }

    /**
     * 查询支付记录
     */
    private void findPayRecordsByMember() {
        // Without a cached user no request is sent and the list stays empty. Unlike the history
        // screen, this request sends no nowPage.
        if (MLAppDiskCache.getUser() != null) {
            UserData userData = MLAppDiskCache.getUser();
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PAY_RECORDS_BY_MEMBER, map, FacilityHistoryData.class, HomePageService.getInstance());
            message.setResList(true);
            // The success callback casts the result to a List, which matches the list flag set on
            // the message just above.
            loadData(FacilityActivity.this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object resultObj) {
                    List<FacilityHistoryData> dataList = new ArrayList<>();
                    // The rows are copied into a new ArrayList and then replace whatever the
                    // adapter held before.
                    dataList.addAll((List<FacilityHistoryData>) resultObj);
                    mFacilityAdapter.setData(dataList);
                }
            });
        }
    }

    /**
     * 图片
     */
    private void updateUI(Object obj) {
        // A null result leaves the banner as it is. An empty list shows one placeholder image.
        // Otherwise one FIT_XY ImageView is built for each ImageData and loaded from its picpath.
        if (obj != null) {
            List<ImageData> imageDatas = new ArrayList<>();
            imageDatas.addAll((List<ImageData>) obj);
            if (imageDatas.isEmpty()) {
                final ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.mipmap.place_image);
                // Existing pages are removed only when the pager already has some, so a repeated
                // load replaces the pages instead of adding to them.
                if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                    mBanner.removeAllViews();
                }
                mBanner.addView(imageView);
            } else {
                List<View> views = new ArrayList<>();
                for (ImageData data : imageDatas) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.loadImage(getApplicationContext(),
                            data.picpath, "", imageView);
                    views.add(imageView);
                }
                if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                    mBanner.removeAllViews();
                }
                mBanner.addViews(views);
                // stopPlay followed by startPlay restarts autoplay over the newly added set of
                // pages.
                mBanner.stopPlay();
                mBanner.startPlay();
            }
        }
    }

    private void updateUserInfo(UserInfoDetailData userInfoDetailData) {
        // A null or empty userName shows the fixed fallback text instead.
        tvName.setText(TextUtils.isEmpty(userInfoDetailData.userName) ? "未设置" : userInfoDetailData.userName);
        // Only an auditIdcard of exactly "1" shows the idcard value, or an empty string if that
        // value is null. Any other value, including null, shows the no_approve_information string.
        if (TextUtils.equals("1", userInfoDetailData.auditIdcard)) {
            tvAuthentication.setText(userInfoDetailData.idcard == null ? "" : userInfoDetailData.idcard);
        } else {
            tvAuthentication.setText(ToolsUtil.getResourceString(R.string.no_approve_information));
        }
        tvIntegral.setText(userInfoDetailData.currentIntegral == null ? "" : userInfoDetailData.currentIntegral);
    }

    @Override
    protected void onStop() {
        if (mBanner != null) {
            // Autoplay is paused while the screen is not visible and resumed in onStart below.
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
        // On destroy the carousel is stopped and its pages removed before the base class finishes
        // teardown.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
