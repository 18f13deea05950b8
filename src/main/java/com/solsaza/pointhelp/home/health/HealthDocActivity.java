/*
 * Health-manager screen showing the member's name, identity and points, a banner carousel, a grid
 * of check item types and a list of printed report history; it also lets the member book a check
 * date. onCreate binds the views, then intData sends the member, banner, item-type and history
 * requests, and only after that does initView create the two adapters that those requests'
 * callbacks later fill. The flags isApprove and isAddress are set only by the member-info
 * callback, and they gate the reserve button. Tapping a grid item fetches trend data and opens
 * TrendChartActivity, and tapping a history row opens the report detail. A successful booking
 * resets the date label and reloads member info. Banner playback follows onStart and onStop, and
 * onDestroy stops it and clears its views.
 */
package com.solsaza.pointhelp.home.health;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import cn.ml.base.utils.MLDateUtil;
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.bigkoo.pickerview.TimePickerView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HealthHistoryAdapter;
import com.solsaza.pointhelp.adapter.HealthTypeAdapter;
import com.solsaza.pointhelp.model.HealthHistoryData;
import com.solsaza.pointhelp.model.HealthTypeData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.TrendChartData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MemberInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康管家
 */
public class HealthDocActivity extends BaseAct implements AdapterView.OnItemClickListener {
    // 预约时间
    @BindView(R.id.health_tv_date)
    TextView tvDate;

    @BindView(R.id.health_banner)
    AbSlidingPlayView mBanner;

    @BindView(R.id.health_lv_history)
    MLNoScrollListView lvHistory;
    // 历史报告adapter
    private HealthHistoryAdapter mHistoryAdapter;
    // 检测项目
    @BindView(R.id.health_gv_type)
    MLScrollGridView gvType;
    // 检测项目adapter
    private HealthTypeAdapter mTypeAdapter;
    // 名字
    @BindView(R.id.health_tv_name)
    TextView tvName;
    // 身份证
    @BindView(R.id.health_tv_authentication)
    TextView tvAuthentication;
    // 身份证是否已经验证
    private boolean isApprove;
    // 现有积分
    @BindView(R.id.health_tv_integral)
    TextView tvIntegral;
    // 检测扣减
    @BindView(R.id.health_tv_deduct)
    TextView tvDeduct;
    // 地址是否认证
    private boolean isAddress;

    /**
     * Empty list created in intData and given to the type adapter in initView. The item-type
     * callback hands the adapter a fresh list, so this field itself is never filled.
     */
    private List<HealthTypeData> mTypeList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_doc);
        // Binding has to follow setContentView so the ButterKnife binding can find the layout's
        // views by id.
        ButterKnife.bind(this);
        intData();
        initView();
    }

    /**
     * 初始化 数据
     */
    private void intData() {
        // The null check keeps the same list if intData runs again.
        if (mTypeList == null){
            mTypeList = new ArrayList<>();
        }
        // 获取用户信息
        findMember();
        // 获取轮播图
        BannerService.getBanner(getApplicationContext()).Kid("k20160629164339B00ME123").CallBack(new BannerService.BannerListener() {

            @Override
            public void success(Object obj) {
                // The banner result is passed on untouched; updateUI casts it to a list of
                // ImageData.
                updateUI(obj);
            }
        });

        // 查询监测项目
        findItemTypes();
        // 查询用户打印的历史报告
        findReportList();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 检测项目
        mTypeAdapter = new HealthTypeAdapter(this, R.layout.item_healt_type);
        // The grid starts out empty until the findItemTypes callback supplies the fetched types.
        gvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setData(mTypeList);
        gvType.setOnItemClickListener(this);

        mHistoryAdapter = new HealthHistoryAdapter(this, R.layout.item_print_history, true);
        lvHistory.setAdapter(mHistoryAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's HealthHistoryData is read back from the adapter, and its kid is what
                // the detail screen receives.
                HealthHistoryData data = (HealthHistoryData) parent.getAdapter().getItem(position);

                startAct(HealthDocActivity.this, HealthReportDetailActivity.class, data.kid);
            }
        });
    }

    /**
     * A single handler serves three views; the binding class attaches it through debouncing
     * listeners.
     */
    @OnClick({R.id.health_tv_history, R.id.health_rl_date, R.id.health_btn_reserve})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.health_tv_history:
                // 打印历史页面
                startAct(this, HealthHistoryActivity.class);
                break;
            case R.id.health_rl_date:
                // 选择日期
                selectDate();
                break;
            case R.id.health_btn_reserve:
                // 是否实名认证
                if (isApprove && isAddress){
                    String date = tvDate.getText().toString();
                    // An empty label, or one still showing the literal prompt text, means no date
                    // was picked, and nothing is sent.
                    if (TextUtils.isEmpty(date) || TextUtils.equals("请选择要预约的日期",date)){
                        showMessage(this,"请先选择预约时间");
                        return;
                    }
                    // 预约日期
                    saveTestReport(date);
                }else{
                    // Identity is checked first and returns early, so when both checks fail only
                    // the identity message is shown.
                    if (!isApprove){
                        showMessage(this,"您的身份证尚未激活，请先激活。");
                        return;
                    }
                    if (!isAddress){
                        showMessage(this,"您的地址尚未激活，请先激活。");
                    }
                }
                break;
        }
    }

    /**
     * 保存预约时间
     * @param date 预约日期
     */
    private void saveTestReport(String date) {

        // With no cached user, the booking silently does nothing.
        if (MLAppDiskCache.getUser() != null) {
            UserData userData = MLAppDiskCache.getUser();
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("yuyuedate",date);
            // The reply is parsed as a String, but only its success matters here.
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_TEST_REPORT, map, String.class, HomePageService.getInstance());
            loadData(this, "", requestMessage, new IHttpResultSuccess() {

                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    showMessage(HealthDocActivity.this,"预约成功~^_^");
                    // The label is reset to the prompt so the same date is not booked twice by
                    // accident. Member info is then reloaded to refresh the points and
                    // verification fields.
                    tvDate.setText(R.string.please_select_date);
                    findMember();
                }
            });
        }
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        ToolsUtil.closeSoftInput(this);
        // Type ALL lets the member pick both a date and a time of day.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        final Date now = new Date();

        pvTime.setTime(now);
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.setBtnTextColor("#FF4081");
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {

                // The pick is turned into a minute-precision string, the same text that is shown
                // in the label and later sent as yuyuedate.
                String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                // The label changes only when MLDateUtil.compareTime returns true for this pick
                // against the current time; otherwise a warning is shown and the label keeps its
                // previous value.
                if (MLDateUtil.compareTime(dateTime, ToolsUtil.getCurrentTime())) {
                    tvDate.setText(dateTime);
                } else {
                    showMessageWarning(getAty(),"选择的日期不能小于当前日期( ╯□╰ )");
                }
            }
        });
        pvTime.show();
    }

    /**
     * Registered only on the item grid in initView; the history list uses its own anonymous
     * listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 检测项目
        HealthTypeData data = (HealthTypeData) parent.getAdapter().getItem(position);
        // 查询检测项目
        findItemDetailByType(data.kid, data.name);
    }

    /**
     * 查询检测项目的趋势数据并打开趋势图
     */
    private void findItemDetailByType(String kid, final String name) {
        // With no cached user, tapping an item does nothing.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("typekid", kid);
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ITEM_DETAIL_BY_TYPE, map, TrendChartData.class, HomePageService.getInstance());
            loadData(this, "", requestMessage, new IHttpResultSuccess() {

                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    // The tapped item's name is copied onto the response so the trend screen
                    // receives it together with the data.
                    TrendChartData data = (TrendChartData) obj;
                    data.name = name;
                    startAct(HealthDocActivity.this, TrendChartActivity.class, data);
                }
            });
        }
    }

    /**
     * 查询检测类型
     */
    private void findItemTypes() {
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ITEM_TYPES, HealthTypeData.class, HomePageService.getInstance());
        // List mode makes the callback's obj a List of HealthTypeData, which is why it is cast
        // below.
        requestMessage.setResList(true);
        loadData(this, "", requestMessage, new IHttpResultSuccess() {

            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // The fetched items are copied into a fresh list before being handed to the
                // adapter.
                List<HealthTypeData> list = new ArrayList<>();
                list.addAll((List<HealthTypeData>) obj);

                mTypeAdapter.setData(list);
            }
        });
    }

    /**
     * 查询历史报告
     */
    private void findReportList() {

        // With no cached user, the history is never requested and the list stays empty.
        if (MLAppDiskCache.getUser() != null) {
            UserData userData = MLAppDiskCache.getUser();
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_REPORT_LIST, map, HealthHistoryData.class, HomePageService.getInstance());
            requestMessage.setResList(true);
            loadData(this, "", requestMessage, new IHttpResultSuccess() {

                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    List<HealthHistoryData> list = new ArrayList<>();
                    list.addAll((List<HealthHistoryData>) obj);
                    mHistoryAdapter.setData(list);
                }
            });
        }
    }

    /**
     * 更新轮播图
     * @param obj 轮播图列表
     */
    private void updateUI(Object obj) {

        // An empty result shows a single local placeholder image instead of the remote pictures.
        List<ImageData> list = new ArrayList<>();
        list.addAll((List<ImageData>) obj);
        if (list.isEmpty()){
            ImageView mImageView = new ImageView(this);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setImageResource(R.mipmap.place_image);
            // Old pages are removed only when the pager's adapter already holds some, so the new
            // views replace the old ones rather than being added after them.
            if (mBanner.getViewPager().getAdapter().getCount() > 0){
                mBanner.removeAllViews();
            }
            mBanner.addView(mImageView);
        }else{
            List<View> views = new ArrayList<>();
            for (ImageData data : list){
                ImageView mImageView = new ImageView(this);
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each picture is loaded from its picpath into its own full-size ImageView.
                ImageLoader.loadImage(getApplicationContext(), data.picpath, "", mImageView);
                views.add(mImageView);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0){
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
            // 开始轮播
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }


    /**
     * 获取用户信息
     */
    private void findMember() {
        MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {

            @Override
            public void success(UserInfoDetailData obj) {
                updateUserInfo(obj);
            }
        });
    }

    /**
     * 更新用户信息
     *
     * @param obj 用户信息
     */
    private void updateUserInfo(UserInfoDetailData obj) {
        // An empty or null name is shown as 未设置.
        tvName.setText(TextUtils.isEmpty(obj.userName) ? "未设置" : obj.userName);
        // Only the exact string "1" counts as verified; any other value, including null, clears
        // the address flag.
        isAddress = TextUtils.equals("1", obj.auditAddr);
        // A verified identity shows the ID number (or blank when null) and enables booking;
        // otherwise a notice from resources is shown and booking stays blocked.
        if (TextUtils.equals("1", obj.auditIdcard)) {
            tvAuthentication.setText(obj.idcard == null ? "" : obj.idcard);
            isApprove = true;
        } else {
            tvAuthentication.setText(ToolsUtil.getResourceString(R.string.no_approve_information));
            isApprove = false;
        }
        tvIntegral.setText(obj.currentIntegral == null ? "" : obj.currentIntegral);
        // A null cost becomes empty, so the label reads "分/次"; for example, "10" reads "10分/次".
        String temp = obj.tijianpoint == null ? "" : obj.tijianpoint;
        tvDeduct.setText(temp + "分/次");
    }

    // 停止轮播
    @Override
    protected void onStop() {
        // The carousel only plays while the screen is visible: it stops here and is restarted in
        // onStart.
        if (mBanner != null){
            mBanner.stopPlay();
        }
        super.onStop();
    }
    // 开始轮播
    @Override
    protected void onStart() {
        if (mBanner != null){
            mBanner.startPlay();
        }
        super.onStart();
    }
    @Override
    protected void onDestroy() {
        // Playback is stopped and the pages removed before the activity is torn down.
        if (mBanner != null){
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
