/*
 * Lets a member book a print or copy job and manage earlier bookings, with the number of sheets
 * limited by the member's points. onCreate fills the two-entry type list, starts the member-info,
 * booking-history and banner requests, and then sets up the history list. updateUserInfo stores
 * the mobile number, the ID approval flag and the printable and copyable sheet counts in fields,
 * and reserve checks the form against them. A successful booking or cancellation triggers fresh
 * requests, so both the points and the history list stay current. The banner's auto-play is
 * started and stopped with the activity's lifecycle.
 */
package com.solsaza.pointhelp.home.print;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import cn.ml.base.utils.MLDialogUtils;
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.bigkoo.pickerview.TimePickerView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.PrintHistoryAdapter;
import com.solsaza.pointhelp.dialog.CustomerSelectFragment;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.ImageData;
import com.solsaza.pointhelp.model.PrintHistoryData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.BannerService;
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
 * Implements FragmentDialogListener so that CustomerSelectFragment can report the chosen type back
 * through sendData.
 */
public class PrintActivity extends BaseAct implements FragmentDialogListener {

    @BindView(R.id.scan_tv_print_name)
    TextView tvName;
    @BindView(R.id.scan_tv_print_authentication)
    TextView tvAuthen;
    @BindView(R.id.scan_tv_print_integral)
    TextView tvIntegral;
    @BindView(R.id.scan_tv_print_type)
    TextView tvType;
    @BindView(R.id.scan_et_print_number)
    EditText etNumber;
    @BindView(R.id.scan_tv_print_date)
    TextView tvDate;
    @BindView(R.id.print_lv_history)
    MLNoScrollListView lvHistory;
    //广告图
    @BindView(R.id.scan_banner)
    AbSlidingPlayView mBanner;
    // 打印积分扣除
    @BindView(R.id.scan_tv_print_deduct1)
    TextView tvDeductPrint;
    // 复印积分扣除
    @BindView(R.id.scan_tv_print_deduct2)
    TextView tvDeductCopy;
    //历史预约
    private PrintHistoryAdapter mHistoryAdapter;
    // 打印/复印类型列表
    private List<DialogData> mTypeList;
    //电话
    private String mobile;
    // 身份证是否已认证
    private boolean isApprove;
    //可打印数量
    private int printableNumber = 0;
    //可复印数量
    private int canCopyNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);
        ButterKnife.bind(this);
        initData();
        // initView creates mHistoryAdapter, which the findOrders success callback writes into.
        initRequest();
        initView();
    }

    /**
     * Appends the print ("0") and copy ("1") entries. Calling it again on a filled list would add
     * duplicates, so selectType calls it only when the list is null or empty.
     */
    private void initData() {
        if (mTypeList == null) {
            mTypeList = new ArrayList<>();
        }
        DialogData print = new DialogData("打印", "0");
        DialogData copy = new DialogData("复印", "1");
        mTypeList.add(print);
        mTypeList.add(copy);
    }

    private void initRequest() {
        //会员信息
        findMember();
        //历史预约数据
        findOrders();
        //广告图
        BannerService.getBanner(getApplicationContext()).Kid("k20160702113213RRpOFNz9")
                .CallBack(new BannerService.BannerListener() {
                    @Override
                    public void success(Object info) {
                        updateUI(info);
                    }
                });
    }

    private void initView() {
        mHistoryAdapter = new PrintHistoryAdapter(this, R.layout.item_print_history, true);
        lvHistory.setAdapter(mHistoryAdapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PrintHistoryData item = (PrintHistoryData) parent.getAdapter().getItem(position);
                startAct(PrintActivity.this, PrintHistoryDetailActivity.class, item.kid);
            }
        });
        // A long press asks for confirmation and then cancels that booking. Returning true marks
        // the long press as consumed, so the detail-opening item click does not also fire.
        lvHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MLDialogUtils.getDialog(getAty(), "取消预约",
                        "确认取消预约吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PrintHistoryData item = (PrintHistoryData) parent.getAdapter().getItem(position);
                                cancel(item.kid);
                            }
                        }, null, null);
                return true;
            }
        });
    }

    //取消预约
    private void cancel(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("kid", kid);
        MLHttpRequestMessage msg = new MLHttpRequestMessage(MLHttpType.RequestType.CANCEL_PRINT,
                map, String.class, HomePageService.getInstance());
        // The server answers with a string; only the exact text "true" counts as success and
        // reloads the booking list, and anything else shows a failure message.
        loadData(getAty(), "", msg, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                if (TextUtils.equals("true", (String) obj)) {
                    showMessage(getAty(), "取消成功");
                    findOrders();
                } else {
                    showMessage(getAty(), "取消失败");
                }
            }
        });
    }

    /**
     * ButterKnife routes the clicks of these four views here: type picker, date picker, reserve
     * button and full-history link.
     */
    @OnClick({R.id.scan_rl_print_type, R.id.scan_rl_print_date, R.id.scan_btn_reserve, R.id.scan_tv_print_history})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_rl_print_type:
                selectType();
                break;
            case R.id.scan_rl_print_date:
                selectDate();
                break;
            case R.id.scan_btn_reserve:
                reserve();
                break;
            case R.id.scan_tv_print_history:
                startAct(this, PrintHistoryActivity.class);
                break;
        }
    }

    //预约
    private void reserve() {
        // The checks run in order (ID approved, date chosen, type chosen, quantity entered), and
        // the first one that fails shows its message and stops. The date and type are only taken
        // as chosen when their text differs from the placeholder text.
        if (!isApprove) {
            showMessage(this, "您的身份证尚未激活，请先激活。");
            return;
        }
        String date = tvDate.getText().toString();
        if (TextUtils.isEmpty(date) || TextUtils.equals("请选择要预约的日期", date)) {
            showMessage(this, "请先选择预约时间");
            return;
        }
        String type = tvType.getText().toString();
        if (TextUtils.isEmpty(type) || TextUtils.equals("请选择类型", type)) {
            showMessage(this, "请选择类型");
            return;
        }
        String number = etNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showMessage(this, "请输入数量");
            return;
        }
        // The quantity is checked against the limit for the chosen type. For example, with 25
        // points and 3 points per printed sheet, printableNumber is 8, so 9 is refused with the
        // insufficient-points message and 8 is booked. Any type text other than the print label is
        // treated as copy.
        int num = Integer.parseInt(number);
        if (TextUtils.equals("打印", type)) {
            if (num > printableNumber) {
                showMessage(this, "积分不足");
            } else {
                // The print and copy bookings differ only in the fixed type key sent as typekid.
                reservePrint(date, number, "k20160630150956GQJkIYow");
            }
        } else {
            if (num > canCopyNumber) {
                showMessage(this, "积分不足");
            } else {
                reservePrint(date, number, "k20160630151020RABlJfeS");
            }
        }
    }

    //选择时间
    private void selectDate() {
        // The soft keyboard is closed first so it does not cover the picker.
        ToolsUtil.closeSoftInput(this);
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        pvTime.setBtnTextColor("#FF4081");
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A time that compareTime2Date rejects against the current time shows a warning
                // and leaves tvDate unchanged. An accepted time is stored as "yyyy-MM-dd HH:mm",
                // which reserve later sends as yuyuedate.
                if (MLDateUtil.compareTime2Date(date, ToolsUtil.getCurrentTime())) {
                    tvDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
                } else {
                    showMessageWarning(getAty(), "选择的日期不能小于当前日期( ╯□╰ )");
                }
            }
        });
        pvTime.show();
    }

    //选择复印/打印
    private void selectType() {
        if (mTypeList == null || mTypeList.isEmpty()) {
            initData();
        }
        CustomerSelectFragment fragment = CustomerSelectFragment.newInstance(mTypeList);
        fragment.show(getSupportFragmentManager(), "print");
    }

    /**
     * The tag is ignored. Only the chosen entry's name is kept, and reserve compares that text
     * with the print label.
     */
    @Override
    public void sendData(DialogData data, String tag) {
        tvType.setText(data.name);
    }

    //预约打印
    private void reservePrint(final String yuyuedate, final String num, final String typekid) {
        // Without a cached user nothing is sent. On a "true" reply the form goes back to its
        // placeholders, and both the member info (for the reduced points) and the history are
        // requested again. Any other reply leaves the form as it is, with no message.
        UserData user = MLAppDiskCache.getUser();
        if (user != null) {
            Map<String, String> typeMap = new HashMap<>();
            typeMap.put("memberkid", user.kid);
            typeMap.put("yuyuedate", yuyuedate);
            typeMap.put("num", num);
            typeMap.put("typekid", typekid);
            typeMap.put("mobile", mobile);
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_PRINT_ORDER,
                    typeMap, String.class, HomePageService.getInstance());
            loadData(this, "", requestMessage, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    boolean result = TextUtils.equals("true", (String) obj);
                    if (result) {
                        showMessage(PrintActivity.this, "预约成功~^_^");
                        tvType.setText(R.string.please_select_type);
                        etNumber.setText("");
                        tvDate.setText(R.string.please_select_date);
                        findMember();
                        findOrders();
                    }
                }
            });
        }
    }

    //    查询当前用户的预约记录
    private void findOrders() {
        UserData user = MLAppDiskCache.getUser();
        if (user != null) {
            Map<String, String> typeMap = new HashMap<>();
            typeMap.put("memberkid", user.kid);
            MLHttpRequestMessage typeMes = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDERS,
                    typeMap, PrintHistoryData.class, HomePageService.getInstance());
            typeMes.setResList(true);
            loadData(PrintActivity.this, "", typeMes, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    List<PrintHistoryData> data = new ArrayList<>();
                    data.addAll((Collection<? extends PrintHistoryData>) obj);
                    // Each result replaces the whole list, so after a cancellation or a new
                    // booking the list shows the server's current state.
                    mHistoryAdapter.setData(data);
                }
            });
        }
    }

    //刷新UI
    private void updateUI(Object info) {
        List<ImageData> imageDatas = new ArrayList<>();
        imageDatas.addAll((List<? extends ImageData>) info);
        // An empty banner list shows one placeholder image instead. In both branches the old views
        // are removed first when the pager already has pages, so repeated callbacks do not stack
        // images.
        if (imageDatas.isEmpty()) {
            ImageView mView = new ImageView(this);
            mView.setScaleType(ImageView.ScaleType.FIT_XY);
            mView.setImageResource(R.mipmap.place_image);
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(mView);
        } else {
            List<View> mViews = new ArrayList<>();
            for (ImageData data : imageDatas) {
                ImageView mView = new ImageView(this);
                mView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(this.getApplicationContext(), data.picpath, "", mView);
                mViews.add(mView);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(mViews);
            // Stopping before starting restarts auto-play with the new set of pages.
            mBanner.stopPlay();
            mBanner.startPlay();
        }
    }

    //会员信息
    private void findMember() {
        MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
            @Override
            public void success(UserInfoDetailData info) {
                updateUserInfo(info);
            }
        });
    }

    //数据有变化时，刷新数据
    private void updateUserInfo(UserInfoDetailData data) {
        // A missing point total counts as 0. The raw point string is displayed as it is, while the
        // number is only used for the sheet counts.
        mobile = data.mobile;
        double currentIntegral = 0;
        if (data.currentIntegral != null) {
            currentIntegral = Double.parseDouble(data.currentIntegral);
        }
        tvName.setText(TextUtils.isEmpty(data.userName) ? "未设置" : data.userName);
        if (TextUtils.equals("1", data.auditIdcard)) {
            tvAuthen.setText(data.idcard == null ? "" : data.idcard);
            isApprove = true;
        } else {
            tvAuthen.setText(ToolsUtil.getResourceString(R.string.no_approve_information));
            isApprove = false;
        }
        tvIntegral.setText(data.currentIntegral);
        // 获取复印积分扣除
        if (data.fuyinpoint != null) {
            double fuyinpoint = Double.parseDouble(data.fuyinpoint);
            if (currentIntegral == 0 || currentIntegral < fuyinpoint) {
                canCopyNumber = 0;
                tvDeductCopy.setText(Html.fromHtml(String.format("复印%s积分/张<font color = \"#FF0000\">（可复印0张）</font>", data.fuyinpoint)));
            } else if (currentIntegral >= fuyinpoint) {
                // 可复印数量   当前积分 / 打印或复印一次扣除积分
                canCopyNumber = (int) Math.floor(currentIntegral / fuyinpoint);
                tvDeductCopy.setText(Html.fromHtml(String.format("复印%s积分/张<font color = \"#FF0000\">（可复印%s张）</font>",
                        data.fuyinpoint, canCopyNumber)));
            }
        }
        // 获取打印积分扣除
        if (data.dayinpoint != null) {
            double dayinpoint = Double.parseDouble(data.dayinpoint);
            if (currentIntegral == 0 || currentIntegral < dayinpoint) {
                printableNumber = 0;
                tvDeductPrint.setText(Html.fromHtml(String.format("打印%s积分/张<font color = \"#FF0000\">（可打印0张）</font>", data.dayinpoint)));
            } else if (currentIntegral >= dayinpoint) {
                // 可打印数量   当前积分 / 打印或复印一次扣除积分
                printableNumber = (int) Math.floor(currentIntegral / dayinpoint);
                tvDeductPrint.setText(Html.fromHtml(String.format("打印%s积分/张<font color = \"#FF0000\">（可打印%s张）</font>",
                        data.dayinpoint, printableNumber)));
            }
        }


    }

    @Override
    protected void onStop() {
        // Auto-play runs only while the activity is visible: onStart resumes it, onStop pauses it,
        // and onDestroy also clears the banner's views.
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
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        super.onDestroy();
    }
}
