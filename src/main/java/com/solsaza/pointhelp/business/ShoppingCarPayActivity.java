/*
 * Shows the confirm-payment screen for the cart groups passed in the intent. The screen lists them
 * in an always-expanded list and totals the checked products on a worker thread. It lets the user
 * pick one payment method and either self-pickup or a delivery address. The worker posts its Car
 * to `handler` on the main thread, and submit does nothing until that Car is set. Submitting saves
 * the order once, keeps the result in orderingData for later taps, then requests payment info for
 * the chosen method. WeChat and Alipay hand off to their SDKs, while balance payment is settled by
 * the server's reply string.
 */
package com.solsaza.pointhelp.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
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
import com.solsaza.pointhelp.adapter.ShoppingCarPayExAdapter;
import com.solsaza.pointhelp.me.MeOrderingActivity;
import com.solsaza.pointhelp.model.BusinessOrderingPayData;
import com.solsaza.pointhelp.model.PayResult;
import com.solsaza.pointhelp.model.ShoppingCarAddressData;
import com.solsaza.pointhelp.model.ShoppingCarData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.BusinessService;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MLWeiXinService;
import com.solsaza.pointhelp.service.MemberInfoService;
import com.solsaza.pointhelp.widget.NoScrollExpandableListView;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车--确认支付页面
 */

public class ShoppingCarPayActivity extends BaseAct {
    /**
     * Receives Alipay results. It is passed to MLPayUtils.payForAlipay in goAliPay, and
     * handleMessage expects SDK_PAY_FLAG with the raw result string in obj, or SDK_CHECK_FLAG.
     */
    private Handler mHandler;

    /**
     * The what-codes that mHandler dispatches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Request code for the address picker; onActivityResult accepts the result only when this
     * matches and the result is RESULT_OK.
     */
    private static final int SELECT_ADDRESS = 10010;//请求选择地址
    @BindView(R.id.shopping_car_pay_lv_list)
    NoScrollExpandableListView lvList;//页面列表
    @BindView(R.id.shopping_car_pay_cb_wechat)
    CheckBox cbWeChat;//微信支付方式选择框
    @BindView(R.id.shopping_car_pay_cb_alpay)
    CheckBox cbAlpay;//支付宝支付方式选择框
    @BindView(R.id.shopping_car_pay_cb_balance)
    CheckBox cbBalance;//余额支付方式选择框
    @BindView(R.id.shopping_car_pay_cb_self)
    CheckBox cbSelf;//自取提货方式选择框
    @BindView(R.id.shopping_car_pay_cb_visit)
    CheckBox cbVisit;//上门提货方式选择框
    @BindView(R.id.shopping_car_pay_tv_price)
    TextView tvPrice;//支付总金额
    @BindView(R.id.shopping_car_pay_tv_address1)
    TextView tvAddress1;//收货人/联系电话
    @BindView(R.id.shopping_car_pay_tv_address2)
    TextView tvAddress2;//收货地址

    /**
     * Cart groups from the intent. Each group holds a productlist, and only products whose isCheck
     * is set go into the order.
     */
    private List<ShoppingCarData> mListData;
    private ShoppingCarPayExAdapter mPayExAdapter;
    /**
     * The three payment boxes, kept mutually exclusive by setCheckBoxState. The pickup boxes are
     * not in this list; selectOnclick sets them directly.
     */
    private List<CheckBox> mChecks;

    /**
     * Wire code for the chosen payment, assigned in submit: "2" WeChat, "3" Alipay, "4" balance.
     */
    private String payMethod;
    /**
     * Null until the save-order request succeeds. Once set, submit skips creating a new order and
     * only re-requests payment info for the same paycode.
     */
    private BusinessOrderingPayData orderingData;//商品下单后信息

    /**
     * Set on the main thread by `handler` when the totals thread finishes; submit ignores taps
     * while it is null.
     */
    private Car car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car_pay);
        ButterKnife.bind(this);

        initData(getIntentData());
        initView();
    }

    /**
     * Sets up the Alipay result handler and the payment box group. If intent data is present, it
     * copies the cart groups, starts the total calculation and fetches the wallet balance.
     */
    private void initData(Object object) {
        mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // obj must be the SDK's result string, which PayResult parses into status and
                    // result.
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((String) msg.obj);
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            showMessage(ShoppingCarPayActivity.this, "支付成功");
                            startAct(getAty(), MeOrderingActivity.class, true);
                            finish();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                showMessage(ShoppingCarPayActivity.this, "支付结果确认中!");

                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                showMessage(ShoppingCarPayActivity.this, "支付失败!");
                            }
                        }
                        break;
                    }
                    case SDK_CHECK_FLAG: {
                        showMessage(ShoppingCarPayActivity.this, "检查结果为：" + msg.obj);
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        // The null guard builds the group only once, so repeated calls don't add duplicate boxes.
        if (mChecks == null) {
            mChecks = new ArrayList<>();
            mChecks.add(cbAlpay);
            mChecks.add(cbWeChat);
            mChecks.add(cbBalance);
        }
        if (object != null) {
            if (mListData == null) {
                mListData = new ArrayList<>();
            }
            // Unchecked cast: getIntentData must supply a List<ShoppingCarData>.
            mListData.addAll((List<ShoppingCarData>) object);

            // Runs asynchronously; tvPrice and car are filled in later by `handler`.
            initCalculateNumber();

            // Balance arrives asynchronously. Until the callback runs, balance stays 0, so a
            // balance payment with a total above 0 is refused as insufficient.
            MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
                @Override
                public void success(UserInfoDetailData infoData) {
                    // A null walletBalance counts as 0; a non-numeric string makes parseDouble
                    // throw NumberFormatException.
                    String b = infoData.walletBalance == null ? "0" : infoData.walletBalance;
                    balance = Double.parseDouble(b);
                }
            });
        }
    }

    /**
     * Order fields built as comma-joined lists, where the i-th entries of productkids, names,
     * prices and nums describe the same product. Example: group A has p1 ×2 at 3.50 (checked) and
     * p2 (unchecked), and group B has p3 ×1 at 10 (checked). That gives sellerkid "A,B",
     * productkids "p1,p3", prices "3.50,10", nums "2,1" and totalprice 17.0.
     */
    class Car {
        /**
         * 商家ID
         */
        StringBuilder sellerkid;
        /**
         * 商品ID
         */
        StringBuilder productkids;
        /**
         * 商品名称
         */
        StringBuilder names;
        /**
         * 商品价格
         */
        StringBuilder prices;
        /**
         * 商品数量
         */
        StringBuilder nums;
        /**
         * 商品总金额
         */
        double totalprice;

        Car() {
            sellerkid = new StringBuilder();
            productkids = new StringBuilder();
            names = new StringBuilder();
            prices = new StringBuilder();
            nums = new StringBuilder();
            // A float literal widened to the double field.
            totalprice = 0f;
        }
    }

    /**
     * Created on the UI thread with the activity, so handleMessage runs there and may touch
     * tvPrice. obj must be a Car.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Car car = (Car) msg.obj;
            ShoppingCarPayActivity.this.car = car;
            tvPrice.setText("￥" + ToolsUtil.numCode(car.totalprice, "0.00"));
        }
    };

    /**
     * Walks mListData on a new thread and posts the resulting Car to `handler`; the list must not
     * be modified while this runs.
     */
    private void initCalculateNumber() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Car car = new Car();
                for (ShoppingCarData value : mListData) {
                    // sellerkid gets every group's kid, even groups with no checked product, with
                    // a comma only between entries.
                    if (car.sellerkid.length() > 0) {
                        car.sellerkid.append(",");
                    }
                    car.sellerkid.append(value.kid);

                    for (ShoppingCarData.Product product : value.productlist) {
                        if (product.isCheck) {
                            // Only nums is tested because the four lists always grow together, so
                            // one length decides the separator for all.
                            if (car.nums.length() > 0) {
                                car.nums.append(",");
                                car.names.append(",");
                                car.productkids.append(",");
                                car.prices.append(",");
                            }
                            car.nums.append(product.num);
                            car.names.append(product.name);
                            car.prices.append(product.currentprice);
                            car.productkids.append(product.productkid);

                            // The price string is parsed per product and multiplied by the
                            // quantity; a non-numeric currentprice throws on this worker thread.
                            // Example: 3.50*2 + 10*1 = 17.0.
                            car.totalprice += Double.parseDouble(product.currentprice) * product.num;
                        }
                    }
                }
                Message message = new Message();
                message.obj = car;
                // Hands the finished Car to the main thread instead of touching views here.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Expands every group so all products show in the non-scrolling list.
     */
    private void initView() {
        mPayExAdapter = new ShoppingCarPayExAdapter(this, mListData);
        lvList.setAdapter(mPayExAdapter);
        int gCount = mListData.size();
        for (int i = 0; i < gCount; i++) {
            lvList.expandGroup(i);
        }
        mPayExAdapter.notifyDataSetChanged();
    }

    /**
     * provider is "1" for self-pickup and "2" for delivery, set in submit. address is filled by
     * onActivityResult, and while it is empty, delivery submission is blocked.
     */
    private String provider = "";
    private String address = "";

    @OnClick({R.id.shopping_car_pay_ll_self, R.id.shopping_car_pay_cb_self, R.id.shopping_car_pay_ll_visit, R.id.shopping_car_pay_cb_visit, R.id.shopping_car_pay_ll_wechat, R.id.shopping_car_pay_cb_wechat, R.id.shopping_car_pay_ll_alpay, R.id.shopping_car_pay_cb_alpay, R.id.shopping_car_pay_ll_balance, R.id.shopping_car_pay_cb_balance})
    void selectOnclick(View view) {
        switch (view.getId()) {
            case R.id.shopping_car_pay_ll_self://自取
                cbSelf.setChecked(true);
                cbVisit.setChecked(false);
                break;
            case R.id.shopping_car_pay_cb_self:
                cbSelf.setChecked(true);
                cbVisit.setChecked(false);
                break;
            case R.id.shopping_car_pay_ll_visit://上门提货
                cbVisit.setChecked(true);
                cbSelf.setChecked(false);
                // The box was just checked, so this passes and the address picker opens on every
                // delivery tap, even if an address was already chosen.
                if (cbVisit.isChecked()) {
                    startActivityForResult(new Intent(this, ShoppingCarSelectAddressActivity.class), SELECT_ADDRESS);
                }
                break;
            case R.id.shopping_car_pay_cb_visit:
                cbVisit.setChecked(true);
                cbSelf.setChecked(false);
                if (cbVisit.isChecked()) {
                    startActivityForResult(new Intent(this, ShoppingCarSelectAddressActivity.class), SELECT_ADDRESS);
                }
                break;
            case R.id.shopping_car_pay_ll_wechat:
                setCheckBoxState(cbWeChat);
                break;
            case R.id.shopping_car_pay_cb_wechat:
                setCheckBoxState(cbWeChat);
                break;
            case R.id.shopping_car_pay_ll_alpay:
                setCheckBoxState(cbAlpay);
                break;
            case R.id.shopping_car_pay_cb_alpay:
                setCheckBoxState(cbAlpay);
                break;
            case R.id.shopping_car_pay_ll_balance:
                setCheckBoxState(cbBalance);
                break;
            case R.id.shopping_car_pay_cb_balance:
                setCheckBoxState(cbBalance);
                break;
        }
    }

    @OnClick(R.id.shopping_car_pay_btn_submit)
    void submit() {
        final UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {

            // If several boxes were checked, the later test wins: balance over Alipay over WeChat.
            if (cbWeChat.isChecked()) {
                payMethod = "2";
            }
            if (cbAlpay.isChecked()) {
                payMethod = "3";
            }
            if (cbBalance.isChecked()) {
                payMethod = "4";
            }

            if (!cbSelf.isChecked() && !cbVisit.isChecked()) {
                showMessage(getAty(), "请先选择提货方式");
            } else {
                if (cbSelf.isChecked()) {
                    provider = "1";
                } else if (cbVisit.isChecked()) {
                    provider = "2";

                    if (TextUtils.isEmpty(address)) {
                        showMessage(getAty(), "请先选择地址");
                        // Returns so no request is sent without a delivery address.
                        return;
                    }
                }

                if (TextUtils.isEmpty(payMethod)) {
                    showMessage(this, "请选择支付方式");
                } else {
                    // While the totals thread is still running, car is null and the tap is
                    // silently ignored.
                    if (car != null) {
                        // A saved order is reused so that retrying payment doesn't create a second
                        // order.
                        if (orderingData == null) {
                            saveProductOrder(payMethod);
                        } else {
                            findOrderPayInfo(orderingData, payMethod);
                        }
                    }
                }
            }
        }
    }

    /**
     * Wallet balance, 0 until the member-info callback in initData sets it.
     */
    private double balance = 0;

    /**
     * 保存商品订单
     */
    private void saveProductOrder(final String finalPayMethod) {
        // The balance check applies only to method "4". Example: balance 15 against total 17 shows
        // "余额不足" and sends nothing.
        if (TextUtils.equals("4", finalPayMethod) && balance < car.totalprice) {
            showMessage(getAty(), "余额不足");
        } else {
            final UserData userData = MLAppDiskCache.getUser();
            if (userData != null) {
                Map<String, String> map = new HashMap<>();
                map.put("memberkid", userData.kid);
                map.put("sellerkid", car.sellerkid.toString());
                map.put("membermobile", userData.mobile);
                map.put("productkids", car.productkids.toString());
                map.put("names", car.names.toString());
                map.put("prices", car.prices.toString());
                map.put("nums", car.nums.toString());
                map.put("provider", provider);
                map.put("linkaddress", address);
                map.put("paymethod", finalPayMethod);
                // The lists go out as the comma-joined strings from Car, with the total formatted
                // using pattern "0.00".
                map.put("totalprice", ToolsUtil.numCode(car.totalprice, "0.00"));

                MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.SAVE_PRODUCT_ORDER, map, BusinessOrderingPayData.class, BusinessService.getInstance());
                loadData(this, "", message, new IHttpResultSuccess() {
                    @Override
                    public void success(MLHttpType.RequestType type, Object o) {
                        // Stored before requesting payment info so a later submit reuses this
                        // order's paycode.
                        orderingData = (BusinessOrderingPayData) o;
                        //商品下单后获取支付信息
                        findOrderPayInfo(orderingData, finalPayMethod);

                    }
                });
            }
        }
    }

    /**
     * 商品下单后获取支付信息
     */
    private void findOrderPayInfo(final BusinessOrderingPayData orderingData, String finalPayMethod) {
        if (orderingData != null) {

            IWebService webService = HomePageService.getInstance();

            // Final so the anonymous success callback can read which branch to take.
            final boolean isWxPay;
            final boolean isAliPay;
            if (TextUtils.equals("2", finalPayMethod)) {
                webService = MLWeiXinService.getInstance();
                isWxPay = true;
                isAliPay = false;
            } else if (TextUtils.equals("3", finalPayMethod)) {
                isWxPay = false;
                isAliPay = true;
            } else {
                isWxPay = false;
                isAliPay = false;
            }

            if (orderingData != null) {
                UserData userData = MLAppDiskCache.getUser();
                if (userData != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("paycode", orderingData.paycode);
                    map.put("paymethod", finalPayMethod);
                    map.put("memberkid", userData.kid);

                    MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDER_PAY_INFO_BUSINESS, map, String.class, webService);
                    loadData(this, "", message, new IHttpResultSuccess() {
                        @Override
                        public void success(MLHttpType.RequestType type, Object o) {
                            if (isWxPay) {
                                PayReq payInfo = (PayReq) o;
                                goWxPay(payInfo);
                            } else if (isAliPay) {
                                String payInfo = (String) o;
                                goAliPay(payInfo);
                            } else {
                                String result = (String) o;
                                if (TextUtils.equals("true", result)) {
                                    showMessage(getAty(), "支付成功");
                                    startAct(getAty(), MeOrderingActivity.class, true);
                                    finish();
                                } else {
                                    showMessage(getAty(), "支付失败！");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 微信支付配置
     */
    private void goWxPay(PayReq payInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, APIConstants.WX_APP_ID);
        api.registerApp(APIConstants.WX_APP_ID);
        WXPayEntryActivity.setWXPayListener(new WXPayEntryActivity.WXPayListener() {
            @Override
            public void success() {//需要回调成功或者失败，跳转到相应页面
                startAct(getAty(), MeOrderingActivity.class, true);
                finish();
            }

            @Override
            public void fail() {

            }
        });
        api.sendReq(payInfo);
    }

    /**
     * 支付宝支付配置
     */
    private void goAliPay(final String payInfo) {
        // The result is expected back on mHandler, whose SDK_PAY_FLAG branch shows the outcome.
        MLPayUtils.payForAlipay(this, payInfo, mHandler);
    }

    /**
     * Compares boxes by reference. The tapped box always ends up checked, even when tapped again,
     * so once chosen a payment method cannot be cleared.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_ADDRESS && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            ShoppingCarAddressData addressData = (ShoppingCarAddressData) extras.getSerializable("Data");
            tvAddress1.setText(Html.fromHtml(String.format("%s" + "<font color = \"#727272\">&#160;%s&#160;%s</font>", addressData.linkman, addressData.sex, addressData.telephone)));
            tvAddress2.setVisibility(View.VISIBLE);
            tvAddress2.setText(addressData.address);
            // The parts are concatenated with no separator, and this string is sent as
            // linkaddress.
            address = addressData.linkman + addressData.sex + addressData.address;
        }
    }

}
