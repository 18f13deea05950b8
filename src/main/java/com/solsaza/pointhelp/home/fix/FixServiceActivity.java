/*
 * Repair-request screen: onCreate binds the views, then starts three lookups (the member's
 * station, the banner images and the repair categories) and sets up the category grid. Picking a
 * category, or the automatic pick of the first one once categories arrive, queries a seller for
 * that type and stores its kid and name. The user fills in name and phone, gets the issue text
 * back from FixServiceIssueActivity, and picks door service through a dialog; a date is asked for
 * only when door service is "1". serve checks the inputs in a fixed order and saveRepairOrder
 * posts them. The fields stationKid, typekid, sellerkid, selename and isDoor are filled by async
 * callbacks and clicks, and are read only at submit time.
 */
package com.solsaza.pointhelp.home.fix;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.bc.utils.RotateUtils;
import cn.ml.base.utils.MLDateUtil;
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.widget.roundedimageview.RoundedImageView;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.bigkoo.pickerview.TimePickerView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.FixTypeAdapter;
import com.solsaza.pointhelp.dialog.CustomerSelectFragment;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.me.MeFixServiceActivity;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.FixServiceDetail;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.BannerService;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MemberInfoService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报修页面
 */
public class FixServiceActivity extends BaseAct implements FragmentDialogListener {

    /**
     * Request code for FixServiceIssueActivity; onActivityResult matches it before copying the
     * returned issue text into tvIssue.
     */
    private final static int EDIT_ISSUE = 10010;
    @BindView(R.id.fix_service_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.fix_service_type)
    MLScrollGridView gvType;
    @BindView(R.id.fix_service_arrow)
    ImageView ivArrow;
    @BindView(R.id.fix_service_tv_issue)
    TextView tvIssue;
    @BindView(R.id.fix_service_tv_select)
    TextView tvSelect;
    @BindView(R.id.fix_service_ll_desc_content)
    LinearLayout llDescContent;
    @BindView(R.id.fix_service_iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.fix_service_tv_name)
    TextView tvName;
    @BindView(R.id.fix_service_tv_desc)
    TextView tvDesc;
    @BindView(R.id.fix_service_et_name)
    EditText etName;
    @BindView(R.id.fix_service_et_phone)
    EditText etPhone;
    @BindView(R.id.fix_service_rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.fix_service_tv_date)
    TextView tvDate;

    /**
     * Created in initView; the findImages callback calls setData and setSelectItem on it, so that
     * callback must not run before initView.
     */
    private FixTypeAdapter mTypeAdapter;
    /**
     * Repair categories from findImages; each response clears the list and refills it before it is
     * handed to the adapter.
     */
    private List<ImageData> mTabData;

    /**
     * The two door-service options. The kid of each ("1" or "0") becomes isDoor when sendData
     * receives the choice.
     */
    private List<DialogData> selectData;

    /**
     * 登录用户的站点ID
     */
    private String stationKid = "";
    /**
     * 是否上门服务
     * <p>
     * 可以是1和0，1表示上门，0表示不上门
     * </p>
     */
    private String isDoor = "";
    /**
     * Kid of the seller from the last non-null findSellerByType response; it stays empty until one
     * arrives, and serve refuses to book while it is empty.
     */
    private String sellerkid = "";
    /**
     * Seller name, sent as "sellername" with the order.
     */
    private String selename = "";
    /**
     * Selected repair category kid, set by a grid click or by the auto-select after findImages; it
     * is sent with both the seller lookup and the order.
     */
    private String typekid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_service);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // every @BindView field stays null until this call.
        ButterKnife.bind(this);

        // initData goes first so selectData and mTabData exist before any click or callback can
        // use them.
        initData();
        initView();
    }


    private void initData() {
        // The null guards keep a repeated call from adding the two options twice or from replacing
        // the list the adapter holds.
        if (selectData == null) {
            selectData = new ArrayList<>();
            DialogData data = new DialogData("是", "1");
            selectData.add(data);

            DialogData data1 = new DialogData("否", "0");
            selectData.add(data1);
        }

        if (mTabData == null) {
            mTabData = new ArrayList<>();
        }
        /**获取登陆用户站点**/
        MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
            @Override
            public void success(UserInfoDetailData infoData) {
                // stationKid stays "" until this callback runs, and saveRepairOrder sends whatever
                // it holds at submit time.
                stationKid = infoData.station_kid;
            }
        });
        // The banner is fetched with a fixed key, and updateUI rebuilds the slider from the
        // result.
        BannerService.getBanner(getApplicationContext()).Kid("k20160719141912Pq9Vr0Gj").CallBack(new BannerService.BannerListener() {
            @Override
            public void success(Object obj) {
                updateUI(obj);
            }
        });

        // Loads the category list for a fixed type key; the callback selects the first entry,
        // which in turn triggers the seller lookup.
        findImages("k20160716100840iz4UdGft");
    }

    private void initView() {
        mTypeAdapter = new FixTypeAdapter(FixServiceActivity.this, R.layout.item_fix_service_type);
        gvType.setAdapter(mTypeAdapter);

        gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped cell, then reads its ImageData to switch typekid. The
                // previous seller stays in sellerkid until a non-null response replaces it.
                mTypeAdapter.setSelectItem(position);
                ImageData data = (ImageData) parent.getAdapter().getItem(position);
                typekid = data.kid;
                findSellerByType();
            }
        });
    }

    /**
     * One handler serves five views and branches on the clicked view's id.
     */
    @OnClick({R.id.fix_service_tv_me, R.id.fix_service_ll_issue, R.id.fix_service_ll_desc, R.id.fix_service_rl_date, R.id.fix_service_ll_select})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fix_service_ll_desc:
                // setShow flips the description panel and returns its new state, and the arrow is
                // rotated to match it.
                changeArrowState(ivArrow, setShow(llDescContent));
                break;
            case R.id.fix_service_ll_select:
                // Shows the yes/no list; this activity implements FragmentDialogListener, and its
                // sendData applies the choice.
                CustomerSelectFragment fragment = CustomerSelectFragment.newInstance(selectData);
                fragment.show(getSupportFragmentManager(), "select");
                break;
            case R.id.fix_service_rl_date:
                selectDate();
                break;
            case R.id.fix_service_ll_issue:
                // Started with EDIT_ISSUE so that the result comes back to onActivityResult.
                startAct(FixServiceActivity.this, FixServiceIssueActivity.class, null, EDIT_ISSUE);
                break;
            case R.id.fix_service_tv_me:
                startAct(FixServiceActivity.this, MeFixServiceActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 选择预约日期
     */
    private void selectDate() {
        // The keyboard is closed first so that it does not cover the picker.
        ToolsUtil.closeSoftInput(FixServiceActivity.this);
        //时间选择器
        TimePickerView pvTime = new TimePickerView(FixServiceActivity.this, TimePickerView.Type.ALL);
        // The wheels start at the current time and wrap around at their ends.
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.setBtnTextColor("#FF4081");
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Minute precision; the same string is both compared and shown.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String strDate = sdf.format(date);
                // The picked time is shown only when MLDateUtil.compareTime accepts it against the
                // current time. Otherwise a warning appears and tvDate keeps its previous text,
                // which may still be the prompt.
                if (MLDateUtil.compareTime(strDate, ToolsUtil.getCurrentTime())) {
                    tvDate.setText(strDate);
                } else {
                    showMessageWarning(getAty(), "选择的日期不能小于当前日期( ╯□╰ )");
                }
            }
        });
        //弹出时间选择器
        pvTime.show();
    }

    /**
     * 修改箭头方向
     */
    private void changeArrowState(ImageView arrowView, boolean isShow) {
        RotateUtils.rotateArrow(arrowView, isShow);
    }

    /**
     * Toggles between VISIBLE and GONE. It returns true only when the view has just become
     * visible; an INVISIBLE view counts as hidden, so it becomes VISIBLE.
     */
    private boolean setShow(LinearLayout view) {
        boolean isShow = false;
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            isShow = true;
        }
        return isShow;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the issue screen is applied; a cancel leaves tvIssue unchanged.
        // The text is read from the "Data" extra.
        if (requestCode == EDIT_ISSUE && resultCode == RESULT_OK) {
            String content = data.getExtras().getString("Data");
            tvIssue.setText(content);
        }
    }

    @Override
    public void sendData(DialogData data, String tag) {
        // Shows the chosen label and stores its kid. The date row is shown only for kid "1"; any
        // other kid hides it. The tag is not used.
        tvSelect.setText(data.name);
        isDoor = data.kid;
        if (TextUtils.equals("1", isDoor)) {
            rlDate.setVisibility(View.VISIBLE);
        } else {
            rlDate.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.fix_service_btn_reserve)
    void serve() {
        // The seller check comes before every field check, so with no seller loaded none of the
        // other prompts appear.
        if (TextUtils.isEmpty(sellerkid)) {//商家ID
            showMessage(FixServiceActivity.this, "暂无商家，暂时不能预约");
        } else {
            String name = etName.getText().toString();
            String phone = etPhone.getText().toString();
            String content = tvIssue.getText().toString();
            // Stays "" unless door service is "1", so "yuyuedate" is sent empty for "0".
            String date = "";
            // The branches stop at the first failing check, so only one prompt is shown per tap.
            if (TextUtils.isEmpty(typekid)) {//报修类型ID
                showMessage(FixServiceActivity.this, "请先选择报修类别");
            } else if (TextUtils.isEmpty(name)) {
                showMessage(FixServiceActivity.this, "请输入姓名");
            } else if (TextUtils.isEmpty(phone)) {
                showMessage(FixServiceActivity.this, "请输入手机号");
            } else if (ToolsUtil.checkPhone(FixServiceActivity.this, phone, "请输入正确的手机号")) {
                // 手机号不正确，提示由 checkPhone 给出
            } else if (TextUtils.isEmpty(content)) {//问题描述
                showMessage(FixServiceActivity.this, "请输入问题描述");
            } else if (TextUtils.isEmpty(isDoor)) {//是否上门
                showMessage(FixServiceActivity.this, "请选择是否上门");
            } else {
                if (TextUtils.equals("1", isDoor)) {
                    date = tvDate.getText().toString();
                    // tvDate holds prompt text until a date is picked, and it is reset to
                    // R.string.please_select_date after a successful booking, so both an empty
                    // value and the prompt text count as no date.
                    if (TextUtils.isEmpty(date) || TextUtils.equals("请选择要预约的日期", date)) {
                        showMessage(FixServiceActivity.this, "请先选择预约时间");
                        return;
                    }
                }
                saveRepairOrder(date, name, phone, content);
            }
        }

    }

    /**
     * 预约
     */
    private void saveRepairOrder(String date, String name, String phone, String content) {
        // With no cached user, nothing is sent and no message is shown.
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("sellerkid", sellerkid);//商家ID
            map.put("gohome", isDoor);
            map.put("name", name);
            map.put("phone", phone);
            map.put("content", content);
            map.put("sellername", selename);
            map.put("stationkid", stationKid);
            map.put("typekid", typekid);//报修类型ID
            map.put("yuyuedate", date);

            // The reply is parsed as a String and checked in the callback.
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_REPAIR_ORDER, map, String.class, HomePageService.getInstance());
            loadData(FixServiceActivity.this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                    String result = (String) data;
                    // Any reply other than the exact string "false" is treated as success. Only
                    // the visible inputs are reset; isDoor, typekid, sellerkid, selename and the
                    // visibility of the date row keep their values.
                    if (!TextUtils.equals("false", result)) {
                        showMessage(FixServiceActivity.this, "预约成功");
                        tvIssue.setText("");
                        etName.setText("");
                        etPhone.setText("");
                        tvSelect.setText("");

                        tvDate.setText(R.string.please_select_date);
                    }
                }
            });
        }
    }

    /**
     * 根据维修类型查询维修商家
     * <p>
     * typekid 维修类型ID
     * </p>
     */
    private void findSellerByType() {
        // Queries with the current typekid, and the reply is parsed into one FixServiceDetail.
        Map<String, String> map = new HashMap<>();
        map.put("typekid", typekid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_SELLER_BY_TYPE, map, FixServiceDetail.class, HomePageService.getInstance());
        loadData(FixServiceActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                FixServiceDetail detailData = (FixServiceDetail) data;
                updateDetail(detailData);
            }
        });
    }

    private void updateDetail(FixServiceDetail detailData) {
        // A null reply leaves the previous image, texts, sellerkid and selename in place. A null
        // summary or name is shown as empty text, but selename keeps the raw value.
        if (detailData != null) {
            ImageLoader.loadRoundImage(getApplicationContext(), detailData.picpath, "@!small", ivImage);

            tvDesc.setText(detailData.summary == null ? "" : detailData.summary);
            tvName.setText(detailData.bussname == null ? "" : detailData.bussname);

            sellerkid = detailData.kid;
            selename = detailData.bussname;
        }
    }

    /**
     * 查询报修类别
     */
    private void findImages(String kid) {
        // kid is the category group key, sent as "typekid". setResList(true) goes with the
        // callback's cast of the result to a collection of ImageData.
        Map<String, String> map = new HashMap<>();
        map.put("typekid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_IMAGES, map, ImageData.class, CmService.getInstance());
        message.setResList(true);
        loadData(FixServiceActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                mTabData.clear();
                mTabData.addAll((Collection<? extends ImageData>) data);
                mTypeAdapter.setData(mTabData);
                // On an empty list nothing is selected, typekid keeps its old value and no seller
                // lookup is made.
                if (mTabData.size() > 0) {
                    mTypeAdapter.setSelectItem(0);
                    typekid = mTabData.get(0).kid;
                    findSellerByType();
                }
            }
        });
    }

    private void updateUI(Object obj) {
        // Copies the result into a new list, which here is either the placeholder case or one
        // FIT_XY image per entry.
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<ImageData>) obj);
        if (imageDatas.isEmpty()) {
            ImageView imageView = new ImageView(FixServiceActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            // Existing pages are removed before new ones are added, but only when the slider's
            // adapter already holds some.
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        } else {
            List<View> views = new ArrayList<>();
            for (ImageData data : imageDatas) {
                ImageView imageView = new ImageView(FixServiceActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), data.picpath, "", imageView);
                views.add(imageView);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
            // Stopping before starting restarts autoplay for the new set of pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    /**
     * 停止轮播
     */
    @Override
    protected void onStop() {
        // Autoplay stops while the screen is not visible, and onStart resumes it.
        if (mBanner != null) {
            mBanner.stopPlay();
        }
        super.onStop();
    }

    /**
     * 开始轮播
     */
    @Override
    protected void onStart() {
        if (mBanner != null) {
            mBanner.startPlay();
        }
        super.onStart();
    }

    /**
     * 销毁轮播资源
     */
    @Override
    protected void onDestroy() {
        // Stops playback and drops the slider's pages before the activity goes away.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
