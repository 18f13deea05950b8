/*
 * Lets the user pay for a set of chosen dishes: it lists them, totals their price on a worker
 * thread, takes a pickup address and one of four pay methods, then saves the order on the server
 * and asks for payment info. Data flows from the intent extra into mSelectData, then through
 * initCalculateNumber into an Order whose comma-joined fields become the save request. The
 * server's MealOrderingPayData then drives findOrderPayInfo. Depending on the method, that reply
 * goes to the WeChat SDK, to the Alipay helper whose result returns through mHandler, or straight
 * to MealOrderingPayResultActivity. The saved order is kept in orderingData, so a later submit
 * only asks for payment info again.
 */
package com.solsaza.pointhelp.home.meal;

import android.content.Intent;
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

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.APIConstants;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLPayUtils;
import cn.ml.base.utils.ToolsUtil;
import cn.ml.base.widget.sample.MLNoScrollListView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MealOrderingPayAdapter;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.MealMenuData;
import com.solsaza.pointhelp.model.MealOrderingPayData;
import com.solsaza.pointhelp.model.PayResult;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MLWeiXinService;
import com.solsaza.pointhelp.service.MemberInfoService;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：预定餐支付页面
 */
public class MealOrderingPayActivity extends BaseAct {

    @BindView(R.id.meal_ordering_pay_tv_address)
    TextView tvAddress;
    /**
     * Shows the selected dishes through MealOrderingPayAdapter, filled in initView.
     */
    @BindView(R.id.meal_ordering_pay_lv_list)
    MLNoScrollListView lvList;
    /**
     * The four pay checkboxes are kept mutually exclusive by setCheckBoxState, and whichever is
     * checked sets payMethod in submit.
     */
    @BindView(R.id.meal_ordering_pay_cb_wechat)
    CheckBox cbWeChat;
    @BindView(R.id.meal_ordering_pay_cb_alpay)
    CheckBox cbAlpay;
    @BindView(R.id.meal_ordering_pay_cb_money)
    CheckBox cbMoney;
    @BindView(R.id.meal_ordering_pay_cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.meal_ordering_pay_tv_price)
    TextView tvPrice;
    /**
     * Empty until onActivityResult stores the chosen address kid; submit stops while it is empty,
     * and saveDishOrder sends it as stationkid.
     */
    private String kid = "";//地址da kid
    private MealOrderingPayAdapter mOrderingPayAdapter;//订餐
    private List<MealMenuData> mSelectData;//选择的菜
    /**
     * Request code passed to startAct for the address picker and matched again in
     * onActivityResult.
     */
    private static final int SELECT_ADDRESS = 10010;//地址选择码
    /**
     * Set in submit from the checked box: "1" cash on delivery, "2" WeChat, "3" Alipay, "4"
     * balance; findOrderPayInfo branches on the same codes.
     */
    private String payMethod = "";//支付方式
    /**
     * Built once in initData and only iterated by setCheckBoxState.
     */
    private List<CheckBox> mChecks;//CheckBox 工集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_ordering_pay);
        ButterKnife.bind(this);
        // initData must run before initView, because it fills mSelectData, which initView hands to
        // the adapter.
        initData(getIntentData());
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData(Object intentData) {
        // Setup happens only when the previous screen passed extra data, and the cast below
        // expects it to be a List of MealMenuData.
        if (intentData != null) {
            if (mChecks == null) {
                mChecks = new ArrayList<>();
                mChecks.add(cbAlpay);
                mChecks.add(cbWeChat);
                mChecks.add(cbMoney);
                mChecks.add(cbBalance);
            }
            // An empty Order with total 0 is held here until handler replaces it with the computed
            // one.
            if (order == null) {
                order = new Order();
            }
            if (mSelectData == null) {
                mSelectData = new ArrayList<>();
                // The null guard makes the incoming list be copied only once.
                mSelectData.addAll((List<MealMenuData>) intentData);
            }
            initCalculateNumber();
            // The balance arrives asynchronously, and a null walletBalance counts as "0". Until
            // the callback runs, balance stays 0, so the balance check in saveDishOrder rejects
            // any positive total.
            MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
                @Override
                public void success(UserInfoDetailData data) {
                    String balanceStr = data.walletBalance == null ? "0" : data.walletBalance;
                    balance = Double.parseDouble(balanceStr);
                }
            });
        }
    }


    private Order order;//计算总数
    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * tvPrice. It takes the worker's finished Order as the current order and shows its total,
     * passing the pattern "0.00".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            order = (Order) msg.obj;
            tvPrice.setText("￥" + ToolsUtil.numCode(order.allPrice, "0.00"));

        }
    };

    /**
     * 计算总量
     */
    private void initCalculateNumber() {
        // Builds a fresh Order off the main thread and only publishes it through handler once
        // every dish has been added.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Order o = new Order();
                int size = mSelectData.size() - 1;//最后一项不加逗号
                for (MealMenuData data : mSelectData) {
                    // The position comes from lastIndexOf; only the item at the final position is
                    // appended without a trailing comma.
                    int index = mSelectData.lastIndexOf(data);
                    if (size == index) {
                        o.kids.append(data.dishkid);
                        o.names.append(data.name);
                        o.nums.append(data.number);
                        o.prices.append(data.price);
                        o.peicandates.append(data.peicandate);
                        o.sellers.append(data.sellerkid);
                        // Each totals entry is price times number for that dish, appended as a
                        // double.
                        o.totals.append(Double.parseDouble(data.price) * data.number);
                    } else {
                        o.kids.append(data.dishkid + ",");
                        o.names.append(data.name + ",");
                        o.nums.append(data.number + ",");
                        o.prices.append(data.price + ",");
                        o.peicandates.append(data.peicandate + ",");
                        o.sellers.append(data.sellerkid + ",");
                        o.totals.append(Double.parseDouble(data.price) * data.number + ",");
                    }
                    // Example: dishes priced "12.5" x2 and "8" x1 give nums "2,1", totals
                    // "25.0,8.0" and allPrice 33.0.
                    o.allPrice += Double.parseDouble(data.price) * data.number;
                }
                // Hands the Order to the main thread instead of touching views from this thread.
                Message msg = new Message();
                msg.obj = o;
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * 初始化View
     */
    private void initView() {
        // The adapter is built with the row layout and then given the shared mSelectData list.
        mOrderingPayAdapter = new MealOrderingPayAdapter(this, R.layout.item_meal_ordering_pay);
        lvList.setAdapter(mOrderingPayAdapter);
        mOrderingPayAdapter.setData(mSelectData);
    }

    /**
     * Each pay method is bound both to its row and to its checkbox, and both select the same
     * method; the address selector opens the picker, whose answer comes back in onActivityResult.
     */
    @OnClick({R.id.meal_ordering_pay_tv_select, R.id.meal_ordering_pay_ll_wechat,
            R.id.meal_ordering_pay_cb_wechat, R.id.meal_ordering_pay_ll_alpay,
            R.id.meal_ordering_pay_cb_alpay, R.id.meal_ordering_pay_ll_money
            , R.id.meal_ordering_pay_cb_money ,R.id.meal_ordering_pay_ll_balance
            , R.id.meal_ordering_pay_cb_balance})
    void selectOnclick(View v) {
        switch (v.getId()) {
            case R.id.meal_ordering_pay_tv_select:
                //选择送达地址
                startAct(this, MealOrderingPaySelectActivity.class, null, SELECT_ADDRESS);
                break;
            case R.id.meal_ordering_pay_ll_wechat://微信
                setCheckBoxState(cbWeChat);
                break;
            case R.id.meal_ordering_pay_cb_wechat://微信
                setCheckBoxState(cbWeChat);
                break;
            case R.id.meal_ordering_pay_ll_alpay://支付宝
                setCheckBoxState(cbAlpay);
                break;
            case R.id.meal_ordering_pay_cb_alpay://支付宝
                setCheckBoxState(cbAlpay);
                break;
            case R.id.meal_ordering_pay_ll_money://货到付款
                setCheckBoxState(cbMoney);
                break;
            case R.id.meal_ordering_pay_cb_money://货到付款
                setCheckBoxState(cbMoney);
                break;
            case R.id.meal_ordering_pay_ll_balance://余额
                setCheckBoxState(cbBalance);
                break;
            case R.id.meal_ordering_pay_cb_balance://余额
                setCheckBoxState(cbBalance);
                break;
            default:
                break;
        }
    }

    /**
     * 设置选中状态
     */
    private void setCheckBoxState(CheckBox checkBox) {
        // Checks the given box and unchecks every other one. A box clicked while already checked
        // therefore stays checked.
        for (CheckBox cb : mChecks) {
            if (cb == checkBox) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
        }
    }

    //支付结果
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Values of msg.what that mHandler handles: 1 for a pay result, 2 for a check result.
     */
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Null until saveDishOrder succeeds; from then on submit skips saving and goes straight to
     * findOrderPayInfo.
     */
    private MealOrderingPayData orderingData;//订餐的数据

    /**
     * 提交
     */
    @OnClick(R.id.meal_ordering_pay_btn_submit)
    void submit() {
        // An address must be chosen before any pay method is considered.
        if (TextUtils.isEmpty(kid)) {
            showMessage(MealOrderingPayActivity.this, "请先选择取餐地址");
            return;
        }
        // Each checked box overwrites payMethod in turn, so cash, tested last, would win if
        // several were checked. setCheckBoxState normally leaves only one checked.
        if (cbWeChat.isChecked()) {
            payMethod = "2";
        }
        if (cbAlpay.isChecked()) {
            payMethod = "3";
        }
        if (cbBalance.isChecked()) {
            payMethod = "4";
        }
        if (cbMoney.isChecked()) {
            payMethod = "1";
        }
        if (TextUtils.isEmpty(payMethod)) {
            showMessage(MealOrderingPayActivity.this, "请选择支付方式");
            return;
        }
        if (order != null) {
            // Reusing the saved order means a retried payment does not save the order a second
            // time.
            if (orderingData == null) {
                //保存订单
                saveDishOrder(payMethod);
            } else {
                findOrderPayInfo(orderingData, payMethod);
            }
        }
    }
    /**
     * Wallet balance from the member info callback in initData; it is compared only against
     * order.allPrice.
     */
    private double balance = 0;//余额

    /**
     * 保存订单
     */
    private void saveDishOrder(final String finalPayMethod) {
        // Only the balance method is checked locally. Example: with balance 20 and a total of 33,
        // "余额不足" is shown and nothing is sent.
        if (TextUtils.equals("4", finalPayMethod)) {
            double totalPrice = order.allPrice;
            if (balance < totalPrice) {
                showMessage(getAty(), "余额不足");
                return;
            }
        }
        UserData userData = MLAppDiskCache.getUser();
        // Without a cached user, nothing is sent and the tap has no visible effect.
        if (userData != null) {
            Map<String, String> parms = new HashMap<>();
            parms.put("memberkid", userData.kid);
            parms.put("paymethod", finalPayMethod);
            parms.put("stationkid", kid);
            // The list parameters are Order's parallel comma-joined strings, so the i-th entry of
            // each belongs to the same dish.
            parms.put("kids", order.kids.toString());
            parms.put("names", order.names.toString());
            parms.put("nums", order.nums.toString());
            parms.put("prices", order.prices.toString());
            parms.put("totals", order.totals.toString());
            parms.put("peicandates", order.peicandates.toString());
            parms.put("sellers", order.sellers.toString());
            MLHttpRequestMessage message = new MLHttpRequestMessage(
                    MLHttpType.RequestType.SAVE_DISH_ORDER, parms,
                    MealOrderingPayData.class, HomePageService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    // Keeps the order for retries and publishes the batch number and total through
                    // APP for MealOrderingPayResultActivity, then moves straight on to payment.
                    orderingData = (MealOrderingPayData) result;
                    APP.ORDER_NUMBER = orderingData.batchno;
                    APP.MONEY =String.valueOf(order.allPrice);
                    findOrderPayInfo(orderingData, finalPayMethod);
                }
            });

        }

    }

    /**
     * 支付
     */
    private void findOrderPayInfo(MealOrderingPayData orderData, String finalPayMethod) {
        // The method code picks the service and how the reply is handled. "2" uses MLWeiXinService
        // and expects a PayReq, "3" expects an Alipay order string, and "1" is reported as paid at
        // once. Any other code, which is balance, succeeds only when the reply is "true".
        if (orderData != null) {
            IWebService iWebService = HomePageService.getInstance();
            boolean isWxPay = false, isAliPay = false, isMoney = false;
            //是否是微信支付
            if (TextUtils.equals("2", finalPayMethod)) {
                iWebService = MLWeiXinService.getInstance();
                isWxPay = true;
            } else if (TextUtils.equals("3", finalPayMethod)) {
                isAliPay = true;
            } else if (TextUtils.equals("1", finalPayMethod)) {
                isMoney = true;
            }
            if (orderData != null) {
                UserData userData = MLAppDiskCache.getUser();
                if (userData != null) {
                    Map<String, String> parms = new HashMap<>();
                    // The paycode comes from the saved order, so payment needs a successful save
                    // first.
                    parms.put("paycode", orderData.paycode);
                    parms.put("paymethod", finalPayMethod);
                    parms.put("memberkid", userData.kid);
                    MLHttpRequestMessage message = new MLHttpRequestMessage(
                            MLHttpType.RequestType.FIND_ORDER_PAY_INFO, parms,
                            String.class, iWebService);
                    // The flags are copied because they are reassigned above, and only effectively
                    // final locals can be captured by the anonymous callback.
                    boolean finalIsWxPay = isWxPay;
                    boolean finalIsAliPay = isAliPay;
                    boolean finalIsMoney = isMoney;
                    loadData(this, "", message, new IHttpResultSuccess() {
                        @Override
                        public void success(MLHttpType.RequestType requestType, Object result) {
                            if (finalIsWxPay) {
                                PayReq req = (PayReq) result;
                                goWxPay(req);
                            } else if (finalIsAliPay) {
                                String info = (String) result;
                                goAliPay(info);
                            } else if (finalIsMoney) {
                                String info = (String) result;
                                showMessage(getAty(), "支付成功," + info);
                                startAct(getAty(), MealOrderingPayResultActivity.class);
                                finish();
                            } else {
                                String info = (String) result;
                                // A reply other than "true" shows nothing and leaves the user on
                                // this screen.
                                if (TextUtils.equals("true", info)) {
                                    showMessage(getAty(), "支付成功");
                                    startAct(getAty(), MealOrderingPayResultActivity.class);
                                    finish();
                                }
                            }
                        }
                    });

                }
            }
        }
    }

    /**
     * 微信支付
     */
    private void goWxPay(PayReq string) {
        IWXAPI api = WXAPIFactory.createWXAPI(MealOrderingPayActivity.this, APIConstants.WX_APP_ID);
        api.registerApp(APIConstants.WX_APP_ID);
        // The listener is registered before the request is sent, so a success can open the result
        // screen and close this one. fail does nothing, which leaves the user here.
        WXPayEntryActivity.setWXPayListener(new WXPayEntryActivity.WXPayListener() {
            @Override
            public void success() {
                startAct(getAty(), MealOrderingPayResultActivity.class);
                finish();
            }

            @Override
            public void fail() {

            }
        });
        api.sendReq(string);
    }


    /**
     * 支付宝支付
     */
    private void goAliPay(String string) {
        // mHandler is passed so the pay outcome comes back as a message handled below.
        MLPayUtils.payForAlipay(MealOrderingPayActivity.this, string,mHandler);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Routes by msg.what. A pay result is parsed into PayResult and judged by its status;
            // a check result is simply shown.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startAct(MealOrderingPayActivity.this, MealOrderingPayResultActivity.class);
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showMessage(MealOrderingPayActivity.this, "支付结果确认中!");
                        } else {
                            // 其他值就可以判断为支付失败
                            showMessage(MealOrderingPayActivity.this, "支付失败!");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showMessage(MealOrderingPayActivity.this, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is used; cancelling keeps the previous address text and kid.
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            DialogData dialogData = (DialogData) extras.getSerializable("Data");
            tvAddress.setText(dialogData.name == null ? "" : dialogData.name);
            // A non-empty kid here is what lets submit get past its address check.
            kid = dialogData.kid;
        }
    }

    /**
     * Per-dish values are kept as parallel comma-joined lists in selection order, plus allPrice,
     * the sum of price times number over all dishes.
     */
    class Order {
        public StringBuilder kids = new StringBuilder();
        public StringBuilder names = new StringBuilder();
        public StringBuilder nums = new StringBuilder();
        public StringBuilder prices = new StringBuilder();
        public StringBuilder totals = new StringBuilder();
        public StringBuilder peicandates = new StringBuilder();
        public StringBuilder sellers = new StringBuilder();
        public double allPrice = 0;

        @Override
        public String toString() {
            // Puts each list on its own labelled line, so a whole order can be read at once.
            return "[kid]:" + kids + "\n[名称]:" + names + "\n[数量]:" + nums + "\n[价格]:" + prices + "\n[总价]:" + totals + "\n[日期]:" + peicandates + "\n[商家kid]:" + sellers;
        }
    }
}
