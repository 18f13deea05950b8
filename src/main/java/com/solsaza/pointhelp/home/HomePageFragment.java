/*
 * Runs the community home screen: it fills a banner, a notice marquee and six adapters from
 * asynchronous requests, and sends taps on them to other screens. initView inflates the layout
 * once, binds it, saves the unsigned sign-label text and shows the community name. It then calls
 * initData, which starts every request; each success callback writes into an adapter, the banner,
 * the marquee or a field. initData runs again after a community is chosen in onActivityResult.
 * Loads and clicks share mNoticeList, mServiceStationInfo and the sign label's text, and a cached
 * user counts as being logged in.
 */
package com.solsaza.pointhelp.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.APP;
import cn.bc.base.BaseFrag;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.widget.roundedimageview.RoundedImageView;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.HomeBusinessAdapter;
import com.solsaza.pointhelp.adapter.HomeFacilityAdapter;
import com.solsaza.pointhelp.adapter.HomeMessengerAdapter;
import com.solsaza.pointhelp.adapter.HomeSalesAdapter;
import com.solsaza.pointhelp.adapter.HomeTodayAdapter;
import com.solsaza.pointhelp.adapter.HomeTypeAdapter;
import com.solsaza.pointhelp.comment.HomeMainActivity;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.handy.HandyDetailActivity;
import com.solsaza.pointhelp.home.express.ExpressActivity;
import com.solsaza.pointhelp.home.fix.FixServiceActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionActivity;
import com.solsaza.pointhelp.home.group.GroupPromotionDetailActivity;
import com.solsaza.pointhelp.home.handy.FacilityActivity;
import com.solsaza.pointhelp.home.health.HealthDocActivity;
import com.solsaza.pointhelp.home.meal.MealNutritionActivity;
import com.solsaza.pointhelp.home.police.PublicPoliceActivity;
import com.solsaza.pointhelp.home.print.PrintActivity;
import com.solsaza.pointhelp.home.today.TodayActivity;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.GroupPromotionProductData;
import com.solsaza.pointhelp.model.HandyData;
import com.solsaza.pointhelp.model.HomePageMessageData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.SelectCommunityData;
import com.solsaza.pointhelp.model.ServiceStationInfoData;
import com.solsaza.pointhelp.model.StateManInfoData;
import com.solsaza.pointhelp.model.TodayVegetableData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.HomePageService;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页fragment
 */


public class HomePageFragment extends BaseFrag implements AdapterView.OnItemClickListener, MarqueeView.OnItemClickListener {
    /**
     * Banner slider whose pages updateUI replaces; its play state follows onStart, onStop and
     * onDestroy.
     */
    @BindView(R.id.home_banner)
    AbSlidingPlayView mBanner;
    /**
     * The first name, phone and photo views are filled by updateInfo(StateManInfoData) from the
     * station-keeper reply.
     */
    @BindView(R.id.home_tv_show_name1)
    TextView tvName1;
    @BindView(R.id.home_tv_show_phone1)
    TextView tvPhone1;
    /**
     * The second name and photo views are filled by the no-argument updateInfo from
     * mServiceStationInfo, and tapping them calls station().
     */
    @BindView(R.id.home_tv_show_name2)
    TextView tvName2;
    @BindView(R.id.home_iv_show_photo1)
    RoundedImageView ivPhoto1;
    @BindView(R.id.home_iv_show_photo2)
    RoundedImageView ivPhoto2;
    /**
     * Community label: init sets it at startup and onActivityResult sets it after a new choice.
     */
    @BindView(R.id.home_tv_select)
    TextView tvSelect;
    /**
     * The text of this label is also state: sign() reads it to decide whether to send a sign
     * request.
     */
    @BindView(R.id.home_tv_sign)
    TextView tvSign;
    @BindView(R.id.home_gv_type)
    MLScrollGridView gvType;
    @BindView(R.id.home_lv_messenger)
    MLNoScrollListView lvMessenger;
    @BindView(R.id.home_gv_today)
    MLScrollGridView gvToday;
    @BindView(R.id.home_gv_sales)
    MLScrollGridView gvSales;
    @BindView(R.id.home_gv_business)
    MLScrollGridView gvBusiness;
    @BindView(R.id.home_lv_facility)
    ListView lvFacility;
    /**
     * Shows notice titles; a tapped position indexes mNoticeList.
     */
    @BindView(R.id.home_marquee)
    MarqueeView mMarquee;

    /**
     * Root view inflated once by initView and returned again on later onCreateView calls.
     */
    private View view;
    private HomeTypeAdapter mTypeAdapter;
    private HomeMessengerAdapter mMessengerAdapter;
    private HomeTodayAdapter mTodayAdapter;
    private HomeSalesAdapter mSalesAdapter;
    private HomeBusinessAdapter mBusinessAdapter;
    private HomeFacilityAdapter mFacilityAdapter;
    /**
     * Host activity; findImages also casts it to HomeMainActivity.
     */
    private Context mContext;
    /**
     * Set by the station-detail callback and stays null until that reply arrives, so station()
     * does nothing before then.
     */
    private ServiceStationInfoData mServiceStationInfo;
    /**
     * Notices in the same order as the marquee titles, so a marquee position maps straight to an
     * entry here.
     */
    private List<HomePageMessageData> mNoticeList;
    /**
     * Sign label text from the layout, shown again when today is not signed.
     */
    private CharSequence mUnsignedText;
    /**
     * Request code passed to startAct in select() and matched in onActivityResult.
     */
    private static final int SELECT_COMMUNITY = 10010;
    /**
     * Same value as Activity.RESULT_OK, which the picker's result code is compared with.
     */
    private static final int RESULT_OK = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so adapters, dialogs and image loads can use the activity without calling
        // getActivity() each time.
        mContext = getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Starts every home-page request and returns without waiting for them; each callback updates
     * only its own part of the screen. It runs from initView and again after a community change.
     */
    private void initData() {

        // The list must exist before the notice callback clears and refills it; on a reload the
        // same list object is reused.
        if (mNoticeList == null) {
            mNoticeList = new ArrayList<>();
        }

        // 今日菜品
        findParams("k20160704221633uuT393Rm");

        //获取banner
        BannerService.getBanner(getActivity().getApplication()).
                Kid("k20160629164339B0ZME123").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });
        //找图片
        findImages("k20160726092808hMBY0S4a");

        // 会员是否签到
        todayIsSign();

        // 公告
        findConsultationsByType("k20160701223357FJq7YlrA", "4");

        // 便民求助
        findConsultationsByType("k20160705192308ECI8D0Uu", "4");

        // 社区设施 公共服务
        findConsultationsByType("k20160705192259QujdFpKo", "4");

        // 站长信息
        findServiceZzMan();

        // 服务站信息
        findStationDetailByCommittee();

        //  团购促销
        findSportProducts();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and loads everything; later calls reuse the cached view, so
        // bindings, adapters and the first loads happen once per fragment instance.
        if (view == null) {
            initView(inflater);
        } else {
            // The framework adds the returned view to its container, so it is taken out of that
            // container first.
            if (container != null) {
                container.removeView(view);
            }
        }
        return view;
    }

    /**
     * With no village kid stored in APP, the label shows a fixed default text instead of a village
     * name.
     */
    private void init() {
        // 小区
        if (TextUtils.isEmpty(APP.getVillageKid())) {
            tvSelect.setText("全站");
        } else {
            tvSelect.setText(APP.getVillageName());
        }
    }


    /**
     * mUnsignedText is read right after binding, before todayIsSign can change the label. initData
     * is called before the adapters below are created.
     */
    private void initView(LayoutInflater inflater) {

        view = inflater.inflate(R.layout.fragment_home_page, null);
        ButterKnife.bind(this, view);
        mUnsignedText = tvSign.getText();

        init();

        // 读取首页数据
        initData();

        // Every adapter view shares this fragment as its click listener, and onItemClick tells
        // them apart by comparing the adapter instance.
        mTypeAdapter = new HomeTypeAdapter(mContext, R.layout.item_home_type);
        gvType.setAdapter(mTypeAdapter);
        gvType.setOnItemClickListener(this);

        mMessengerAdapter = new HomeMessengerAdapter(mContext, R.layout.item_home_messenger);
        lvMessenger.setAdapter(mMessengerAdapter);
        lvMessenger.setOnItemClickListener(this);

        mTodayAdapter = new HomeTodayAdapter(mContext, R.layout.item_home_today);
        gvToday.setAdapter(mTodayAdapter);
        gvToday.setOnItemClickListener(this);

        mSalesAdapter = new HomeSalesAdapter(mContext, R.layout.item_home_sales);
        gvSales.setAdapter(mSalesAdapter);
        gvSales.setOnItemClickListener(this);

        mBusinessAdapter = new HomeBusinessAdapter(mContext, R.layout.item_home_business);
        gvBusiness.setAdapter(mBusinessAdapter);
        gvBusiness.setOnItemClickListener(this);

        mFacilityAdapter = new HomeFacilityAdapter(mContext, R.layout.item_home_facility);
        lvFacility.setAdapter(mFacilityAdapter);
        lvFacility.setOnItemClickListener(this);

        mMarquee.setOnItemClickListener(this);
    }

    /**
     * Only a label that already reads the signed text blocks the request; any other text,
     * including the restored layout text, goes on to memberSign.
     */
    @OnClick(R.id.home_tv_sign)
    void sign() {
        String text = tvSign.getText().toString();

        if (TextUtils.equals("已签到", text)) {

            showMessage(mContext, "今天已经签到啦~^_^");

        } else {

            memberSign();
        }
    }

    /**
     * Opens the community picker for a result, which onActivityResult then applies.
     */
    @OnClick(R.id.home_tv_select)
    void select() {

        startAct(this, SelectCommunityActivity.class, null, SELECT_COMMUNITY);
    }


    /**
     * Each block below compares the clicked view's adapter with one field, so at most one block
     * matches a click.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getAdapter() == mTypeAdapter) {

            switch (position) {

                // Positions 0 to 7 of the type grid each open one screen when a cached user exists
                // and the login screen otherwise; any other position does nothing.
                case 0:

                    if (checkLogin()) {
                        startAct(this, HealthDocActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 1:
                    if (checkLogin()) {
                        startAct(this, MealNutritionActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 2:
                    if (checkLogin()) {
                        startAct(this, PrintActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 3:
                    if (checkLogin()) {
                        startAct(this, PublicPoliceActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 4:
                    if (checkLogin()) {
                        startAct(this, FacilityActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 5:
                    if (checkLogin()) {
                        startAct(this, FixServiceActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 6:
                    if (checkLogin()) {
                        startAct(this, ExpressActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                case 7:
                    if (checkLogin()) {
                        startAct(this, ElectronActivity.class);
                    } else {
                        startAct(this, LoginActivity.class);
                    }
                    break;
                default:
                    break;
            }

        }


        // Copies kid, title and summary from the clicked notice-type item into a HandyData and
        // passes that to the detail screen.
        if (parent.getAdapter() == mMessengerAdapter) {

            HomePageMessageData data = (HomePageMessageData) parent.getAdapter().getItem(position);

            HandyData handyData = new HandyData();

            handyData.kid = data.kid;
            handyData.title = data.title;
            handyData.summary = data.summary;

            // Help-request items need a login, but facility items further down open the detail
            // screen without this check.
            if (checkLogin()) {
                startAct(this, HandyDetailActivity.class, handyData);
            } else {
                startAct(this, LoginActivity.class);
            }

        }

        // Sends only the product's sportkid, not the whole item, to the group-promotion detail
        // screen.
        if (parent.getAdapter() == mSalesAdapter) {

            GroupPromotionProductData detailData = (GroupPromotionProductData) parent.getAdapter().getItem(position);

            startAct(this, GroupPromotionDetailActivity.class, detailData.sportkid);

        }


        // Passes the image's kid to the host activity, then switches its tab host to tab 2.
        if (parent.getAdapter() == mBusinessAdapter) {

            ImageData data = (ImageData) parent.getAdapter().getItem(position);

            ((HomeMainActivity) getActivity()).setKid(data.kid);

            ((HomeMainActivity) getActivity()).mTabHost.setCurrentTab(2);

        }

        // Same copy into HandyData as the messenger block, but with no login check.
        if (parent.getAdapter() == mFacilityAdapter) {

            HomePageMessageData data = (HomePageMessageData) parent.getAdapter().getItem(position);

            HandyData handyData = new HandyData();
            handyData.kid = data.kid;
            handyData.title = data.title;
            handyData.summary = data.summary;


            startAct(this, HandyDetailActivity.class, handyData);

        }


    }

    /**
     * The "today" and "sales" headers open list screens; the "business" and "facility" headers
     * switch the host activity to tabs 2 and 3.
     */
    @OnClick({R.id.home_tv_today, R.id.home_tv_sales, R.id.home_tv_business, R.id.home_tv_facility})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.home_tv_today:
                startAct(this, TodayActivity.class);
                break;

            case R.id.home_tv_sales:
                startAct(this, GroupPromotionActivity.class);
                break;

            case R.id.home_tv_business:
                ((HomeMainActivity) getActivity()).mTabHost.setCurrentTab(2);
                break;

            case R.id.home_tv_facility:
                ((HomeMainActivity) getActivity()).mTabHost.setCurrentTab(3);
                break;
        }
    }

    /**
     * Marquee click: the position indexes mNoticeList, which matches because the titles were built
     * from that list in the same order. For example, the third title (position 2) opens the notice
     * at mNoticeList.get(2) by its kid.
     */
    @Override
    public void onItemClick(int position, TextView textView) {
        // Clicks are ignored while no notices have loaded.
        if (!mNoticeList.isEmpty()) {

            HomePageMessageData data = mNoticeList.get(position);

            startAct(this, HomeMessageWebActivity.class, data.kid);
        }
    }


    /**
     * 社区选择
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code with RESULT_OK is handled; any other result is ignored
        // apart from the super call.
        if (requestCode == SELECT_COMMUNITY && resultCode == RESULT_OK) {

            Bundle mBundle = data.getExtras();

            SelectCommunityData.Community selectCommunityData = (SelectCommunityData.Community) mBundle.getSerializable("Data");

            // The chosen community's kid, village kid and village name go into APP, where later
            // requests read them as committeekid and villagekid.
            APP.setCommKid(selectCommunityData.commkid);
            APP.setVillageKid(selectCommunityData.kid);
            APP.setVillageName(selectCommunityData.name);

            // Posts the string event "handy" on the default EventBus so that subscribers to it can
            // react to the new community.
            EventBus.getDefault().post("handy");
            // A null name becomes an empty label.
            String communityName = selectCommunityData.name == null ? "" : selectCommunityData.name;
            tvSelect.setText(communityName);
            // Reloads every section with the new community and village values.
            initData();
        }

    }

    /**
     * 打开服务站
     */
    @OnClick({R.id.home_tv_show_name2, R.id.home_iv_show_photo2})
    void station() {
        // Does nothing until findStationDetailByCommittee has stored a station.
        if (mServiceStationInfo != null) {
            startAct(this, SmartServiceStationActivity.class, mServiceStationInfo);
        }
    }

    /**
     * 团购促销
     */

    private void findSportProducts() {

        // Asks for 3 group-promotion products.
        Map<String, String> map = new HashMap<>();
        map.put("num", "3");

        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SPORT_PRODUCTS, map, GroupPromotionProductData.class, HomePageService.getInstance());
        // With setResList(true), the callback's data is a list, which is cast and copied below.
        requestMessage.setResList(true);
        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                List<GroupPromotionProductData> list = new ArrayList<>();
                list.addAll((Collection<? extends GroupPromotionProductData>) data);

                mSalesAdapter.setData(list);
            }
        });

    }

    /**
     * 站长信息
     */
    private void findServiceZzMan() {

        Map<String, String> map = new HashMap<>();
        // Keyed by the committee kid in APP, so the keeper shown follows the community chosen in
        // onActivityResult.
        map.put("committeekid", APP.getCommKid());

        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SERVICE_ZZMAN, map, StateManInfoData.class, HomePageService.getInstance());

        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                StateManInfoData infoData = (StateManInfoData) data;

                updateInfo(infoData);

            }
        });

    }

    /**
     * A null reply changes nothing. Null name or phone fields become empty strings after the fixed
     * prefixes, so a missing phone shows only the prefix.
     */
    private void updateInfo(StateManInfoData infoData) {

        if (infoData != null) {

            String name = infoData.name == null ? "" : infoData.name;

            String phone = infoData.phone == null ? "" : infoData.phone;

            tvName1.setText("站长 " + name);
            tvPhone1.setText("电话 " + phone);

            // Loads the photo with the "@!middle" suffix passed to ImageLoader, as a round image,
            // using the application context.
            ImageLoader.loadRoundImage(mContext.getApplicationContext(), infoData.picpath, "@!middle", ivPhoto1);

        }

    }

    /**
     * 服务站信息
     */

    private void findStationDetailByCommittee() {

        Map<String, String> map = new HashMap<>();
        map.put("committeekid", APP.getCommKid());

        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_STATION_DETAIL_BY_COMMITTEE, map, ServiceStationInfoData.class, HomePageService.getInstance());

        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                // Stored before updating the view so that station() can later open this same
                // station.
                mServiceStationInfo = (ServiceStationInfoData) data;

                updateInfo();

            }
        });

    }

    /**
     * Fills the second name and photo from mServiceStationInfo; a null station leaves both
     * untouched.
     */
    private void updateInfo() {

        if (mServiceStationInfo != null) {

            ImageLoader.loadRoundImage(mContext.getApplicationContext(), mServiceStationInfo.picpath, "@!middle", ivPhoto2);

            tvName2.setText(mServiceStationInfo.name == null ? "" : mServiceStationInfo.name);

        }

    }

    /**
     * 是否签到
     */
    private void todayIsSign() {

        // Without a cached user no request is sent and the label keeps its current text.
        UserData userData = MLAppDiskCache.getUser();

        if (userData != null) {

            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);

            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.TODAY_IS_SIGN, map, String.class, HomePageService.getInstance());

            loadData(mContext, null, requestMessage, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType request, Object data) {

                    String result = (String) data;

                    // Only the literal string "true" marks today as signed; any other reply restores
                    // the layout's label text.
                    if (TextUtils.equals("true", result)) {
                        tvSign.setText("已签到");
                    } else {
                        tvSign.setText(mUnsignedText);
                    }

                }
            });


        }
    }

    /**
     * 会员签到
     */
    private void memberSign() {

        // A missing cached user opens the login screen instead of sending a sign request.
        UserData userData = MLAppDiskCache.getUser();

        if (userData == null) {
            startAct(this, LoginActivity.class);
        } else {

            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);

            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.MEMBER_SIGN, map, String.class, HomePageService.getInstance());

            loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType request, Object data) {

                    // Shows the server reply as a message, then sets the label to the signed text
                    // so the next tap is refused locally.
                    showMessage(mContext, data);

                    tvSign.setText("已签到");

                }
            });

        }

    }


    /**
     * Loads dishes for a type kid given by the findParams reply and fills the today grid, scoped
     * to the current village.
     */
    private void findDishesByType(String typeKid, String num) {

        Map<String, String> map = new HashMap<>();

        map.put("villagekid", APP.getVillageKid());
        map.put("typekid", typeKid);
        map.put("splitpage", "0");
        map.put("num", num);

        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_DISHES_BY_TYPE, map, TodayVegetableData.class, HomePageService.getInstance());
        requestMessage.setResList(true);
        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                List<TodayVegetableData> dataList = new ArrayList<>();
                dataList.addAll((Collection<? extends TodayVegetableData>) data);

                mTodayAdapter.setData(dataList);
            }
        });

    }

    /**
     * typekid is final because the anonymous callback reads it to decide which section receives
     * the reply.
     */
    private void findConsultationsByType(final String typekid, String num) {

        Map<String, String> map = new HashMap<>();

        map.put("villagekid", APP.getVillageKid());
        map.put("typekid", typekid);
        map.put("splitpage", "0");
        map.put("num", num);

        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_CONSULTATIONS_BY_TYPE, map, HomePageMessageData.class, HomePageService.getInstance());
        requestMessage.setResList(true);
        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                List<HomePageMessageData> dataList = new ArrayList<>();
                dataList.addAll((List<HomePageMessageData>) data);

                // Notice type: replaces mNoticeList and restarts the marquee with the titles in
                // list order. For example, 4 notices give 4 titles, and title i maps to
                // mNoticeList.get(i).
                if (TextUtils.equals(typekid, "k20160701223357FJq7YlrA")) {

                    mNoticeList.clear();
                    mNoticeList.addAll(dataList);

                    List<String> list = new ArrayList<>();
                    for (HomePageMessageData message : dataList) {

                        list.add(message.title);
                    }

                    mMarquee.startWithList(list);

                } else if (TextUtils.equals(typekid, "k20160705192308ECI8D0Uu")) {

                    // Help-request type goes to the messenger list.
                    mMessengerAdapter.setData(dataList);

                } else {

                    // Any other type kid, including the third one requested in initData, goes to
                    // the facility list.
                    mFacilityAdapter.setData(dataList);

                }
            }
        });

    }


    /**
     * First step of a two-step load: the type is sent under "data" through setOtherParmas instead
     * of the usual parameter map, and the String reply is used as the type kid for
     * findDishesByType.
     */
    private void findParams(String type) {
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS, DialogData.class, HomePageService.getInstance());

        HashMap<String, Object> param = new HashMap<>();
        param.put("data", type);
        requestMessage.setOtherParmas(param);

        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                String typeKid = (String) data;

                // Asks for 4 dishes of the returned type.
                findDishesByType(typeKid, "4");
            }
        });

    }


    /**
     * Fetches the images of one type kid and gives the list both to the business grid and to the
     * host activity.
     */
    private void findImages(final String kid) {

        Map<String, String> map = new HashMap<>();
        map.put("typekid", kid);

        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_IMAGES, map, ImageData.class, HomePageService.getInstance());
        requestMessage.setResList(true);

        loadData(mContext, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType request, Object data) {

                List<ImageData> list = new ArrayList<>();
                list.addAll((List<ImageData>) data);

                // The same list also goes to HomeMainActivity, whose tab 2 the business grid and
                // header open.
                mBusinessAdapter.setData(list);

                ((HomeMainActivity) mContext).setBusinseeType(list);
            }
        });


    }


    /**
     * An empty reply shows one placeholder image; otherwise each item becomes one full-stretch
     * ImageView. For example, 3 banner items give 3 pages.
     */
    private void updateUI(Object obj) {


        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);

        // Placeholder branch: it does not restart play.
        if (imageDatas.isEmpty()) {

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);

            // Old pages are removed only when the pager already holds some, so a first load just
            // adds.
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }

            mBanner.addView(imageView);

        } else {

            List<View> views = new ArrayList<>();

            // Each page's image is loaded from the item's picpath with an empty suffix.
            for (ImageData data : imageDatas) {

                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(mContext.getApplicationContext(), data.picpath, "", imageView);
                views.add(imageView);
            }

            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }

            mBanner.addViews(views);
            // Stops and then starts again, so play restarts over the new pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    /**
     * True exactly when MLAppDiskCache holds a user; no other check is made.
     */
    private boolean checkLogin() {
        boolean isLogin = false;

        UserData userData = MLAppDiskCache.getUser();

        if (userData != null) {

            isLogin = true;

        }
        return isLogin;
    }


    /**
     * Pauses the banner while the fragment is not visible; mBanner stays null until initView binds
     * it.
     */
    @Override
    public void onStop() {

        if (mBanner != null) {
            mBanner.stopPlay();
        }

        super.onStop();
    }

    @Override
    public void onStart() {

        // Refreshes the sign label on each start, so a sign made elsewhere shows when the user
        // returns.
        todayIsSign();

        if (mBanner != null) {
            mBanner.startPlay();
        }

        super.onStart();
    }

    @Override
    public void onDestroy() {

        // Stops play and drops the banner pages when the fragment is destroyed.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }

        super.onDestroy();
    }
}
