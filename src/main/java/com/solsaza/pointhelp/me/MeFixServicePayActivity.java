/*
 * Shows the details of one service order passed in through the intent and lets the user pay it by
 * WeChat, Alipay or account balance. onCreate binds the views, keeps the order in mDetailData and
 * fills the labels. The method rows and checkboxes then act as a single choice. Pressing submit
 * turns the checked box into a method code ("2", "3" or "4"), and findPayInfo asks the server for
 * payment info, using the WeChat service for code "2". The reply goes to the WeChat SDK, to Alipay
 * (with mHandler receiving the result), or counts as a finished balance payment; every success
 * opens MeFixServiceActivity and closes this screen.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.APIConstants;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLPayUtils;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeFixServiceDetailData;
import com.solsaza.pointhelp.model.PayResult;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MLWeiXinService;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeFixServicePayActivity extends BaseAct {

    @BindView(R.id.me_fix_pay_cb_wechat)
    CheckBox cbWeChat;
    @BindView(R.id.me_fix_pay_cb_alpay)
    CheckBox cbAlpay;
    @BindView(R.id.me_fix_pay_cb_balance)
    CheckBox cbBalance;

    @BindView(R.id.me_fix_pay_tv_business)
    TextView tvBusiness;
    @BindView(R.id.me_fix_pay_tv_issue)
    TextView tvIssue;
    @BindView(R.id.me_fix_pay_tv_money)
    TextView tvMoney;
    @BindView(R.id.me_fix_pay_tv_number)
    TextView tvNumber;
    @BindView(R.id.me_fix_pay_tv_people)
    TextView tvPeople;
    @BindView(R.id.me_fix_pay_tv_price)
    TextView tvPrice;
    @BindView(R.id.me_fix_pay_tv_state)
    TextView tvState;
    @BindView(R.id.me_fix_pay_tv_type)
    TextView tvType;

    /**
     * Holds the three payment checkboxes so setCheckBoxState can keep exactly one checked; it is
     * built only in initData and only when intent data was present.
     */
    private List<CheckBox> mChecks;
    /**
     * The order being shown and paid; its paycode is sent with the pay request.
     */
    private MeFixServiceDetailData mDetailData;

    /**
     * Last chosen method code: "2" WeChat, "3" Alipay, "4" balance. It stays empty until submit is
     * pressed with a box checked.
     */
    private String payMethod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_fix_service_pay);
        // Binding must run before initData, which copies the bound checkbox fields into mChecks;
        // in the other order the list would hold nulls.
        ButterKnife.bind(this);
        initData(getIntentData());
        initView();
    }

    private void initData(Object intentData) {
        // With no intent data, mDetailData and mChecks both stay null.
        if (intentData != null) {
            mDetailData = (MeFixServiceDetailData) intentData;
            // The list is created only once, so calling initData again does not add the checkboxes
            // twice.
            if (mChecks == null) {
                mChecks = new ArrayList<>();
                mChecks.add(cbAlpay);
                mChecks.add(cbWeChat);
                mChecks.add(cbBalance);
            }
        }
    }

    private void initView() {
        // Each label falls back to an empty string when the order value is null.
        tvIssue.setText(mDetailData.content == null ? "" : mDetailData.content);
        tvNumber.setText(mDetailData.kid == null ? "" : mDetailData.kid);
        tvPeople.setText(mDetailData.name == null ? "" : mDetailData.name);
        tvType.setText(mDetailData.typename == null ? "" : mDetailData.typename);
        tvBusiness.setText(mDetailData.sellername == null ? "" : mDetailData.sellername);
        String price = mDetailData.money == null ? "" : mDetailData.money;
        // An empty or null money string counts as 0. For example, "" gives 0, so tvPrice shows 0
        // formatted with pattern "0.00", while tvMoney shows the raw string, here just "￥".
        double dPrice = TextUtils.isEmpty(price) ? 0 : Double.parseDouble(price);
        tvPrice.setText("￥" + ToolsUtil.numCode(dPrice, "0.00"));
        tvMoney.setText("￥" + price);

        // State codes "2" to "5" map to four fixed labels; any other state, including null, leaves
        // tvState with its layout text.
        if (TextUtils.equals("2", mDetailData.state)) {
            tvState.setText("已分配");
        } else if (TextUtils.equals("3", mDetailData.state)) {
            tvState.setText("已维修");
        } else if (TextUtils.equals("4", mDetailData.state)) {
            tvState.setText("已支付");
        } else if (TextUtils.equals("5", mDetailData.state)) {
            tvState.setText("已完成");
        }
    }

    @OnClick({
            R.id.me_fix_pay_ll_wechat, R.id.me_fix_pay_ll_alpay, R.id.me_fix_pay_ll_balance,
            R.id.me_fix_pay_btn_submit, R.id.me_fix_pay_cb_alpay, R.id.me_fix_pay_cb_wechat,
            R.id.me_fix_pay_cb_balance
    })
    void selectOnclick(View view) {
        // Each row and its own checkbox lead to the same selection, so tapping either area picks
        // that method.
        switch (view.getId()) {
            case R.id.me_fix_pay_ll_wechat:
                setCheckBoxState(cbWeChat);
                break;
            case R.id.me_fix_pay_cb_wechat:
                setCheckBoxState(cbWeChat);
                break;
            case R.id.me_fix_pay_ll_alpay:
                setCheckBoxState(cbAlpay);
                break;
            case R.id.me_fix_pay_cb_alpay:
                setCheckBoxState(cbAlpay);
                break;
            case R.id.me_fix_pay_ll_balance:
                setCheckBoxState(cbBalance);
                break;
            case R.id.me_fix_pay_cb_balance:
                setCheckBoxState(cbBalance);
                break;
            case R.id.me_fix_pay_btn_submit:
                // The three checks run in order, so a later checked box would win, but
                // setCheckBoxState keeps at most one checked; e.g. only WeChat checked gives
                // payMethod "2".
                if (cbWeChat.isChecked())
                    payMethod = "2";
                if (cbAlpay.isChecked())
                    payMethod = "3";
                if (cbBalance.isChecked())
                    payMethod = "4";

                // If nothing was ever selected, a prompt is shown and no request is sent.
                if (TextUtils.isEmpty(payMethod)) {
                    showMessage(this, "请选择支付方式");
                    return;
                }
                findPayInfo(payMethod);
                break;
        }
    }

    private void findPayInfo(final String finalPayMethod) {
        // The default is HomePageService with neither flag set, which is the balance path for code
        // "4".
        boolean isWxPay = false;
        boolean isAliPay = false;
        IWebService service = HomePageService.getInstance();
        if (TextUtils.equals("2", finalPayMethod)) {
            service = MLWeiXinService.getInstance();
            isWxPay = true;
        } else if (TextUtils.equals("3", finalPayMethod)) {
            isAliPay = true;
        }
        final UserData userData = MLAppDiskCache.getUser();
        // Without a cached user, no request is sent and nothing is shown.
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            // paymethod is read from the payMethod field, which selectOnclick sets to the same
            // value just before calling here.
            map.put("paycode", mDetailData.paycode);
            map.put("paymethod", payMethod);
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(
                    MLHttpType.RequestType.FIND_PAY_INFO, map, String.class, service);

            // These are copied into final locals so the anonymous callback can read the flags.
            final boolean wxPay = isWxPay;
            final boolean aliPay = isAliPay;
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    // The reply type depends on the path: the WeChat service must deliver a PayReq
                    // and the others a String, or the cast throws.
                    if (wxPay) {
                        PayReq req = (PayReq) obj;
                        goWxPay(req);
                    } else if (aliPay) {
                        String payInfo = (String) obj;
                        goAliPay(payInfo);
                    } else {
                        String result = (String) obj;
                        // For balance payments only the exact reply "true" counts as paid; any
                        // other reply leaves the user here with no message from this callback.
                        if (TextUtils.equals("true", result)) {
                            showMessage(getAty(), "支付成功");
                            startAct(MeFixServicePayActivity.this, MeFixServiceActivity.class);
                            finish();
                        }
                    }
                }
            });
        }
    }

    private void goWxPay(PayReq payInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, APIConstants.WX_APP_ID);
        api.registerApp(APIConstants.WX_APP_ID);

        // The listener is set before sendReq so WXPayEntryActivity can report the outcome back. On
        // success it opens MeFixServiceActivity and closes this screen; on failure it does nothing
        // and the user stays here.
        WXPayEntryActivity.setWXPayListener(new WXPayEntryActivity.WXPayListener() {
            @Override
            public void success() {
                startAct(MeFixServicePayActivity.this, MeFixServiceActivity.class);
                finish();
            }

            @Override
            public void fail() {

            }
        });
        api.sendReq(payInfo);
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * MLPayUtils receives mHandler, and the SDK_PAY_FLAG case below reads the result string posted
     * to it.
     */
    private void goAliPay(String payInfo) {
        MLPayUtils.payForAlipay(this, payInfo, mHandler);
    }

    /**
     * It is created as a field, so it is tied to the looper of the thread that builds the
     * activity, and its messages are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the raw result String; PayResult extracts the resultStatus
                    // compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage(MeFixServicePayActivity.this, "支付成功");
                        startAct(MeFixServicePayActivity.this, MeFixServiceActivity.class);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showMessage(MeFixServicePayActivity.this, "支付结果确认中!");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showMessage(MeFixServicePayActivity.this, "支付失败!");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows msg.obj appended to a fixed prefix, with no further handling.
                    showMessage(MeFixServicePayActivity.this, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Compares by reference, checking the given box and clearing the other two. A tapped CheckBox
     * toggles itself before its click listener runs, so tapping an already checked box unchecks it
     * and this call checks it again; a selection can be changed but never cleared.
     */
    private void setCheckBoxState(CheckBox checkBox) {
        for (CheckBox cb : mChecks) {
            if (cb == checkBox) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        }
    }
}
