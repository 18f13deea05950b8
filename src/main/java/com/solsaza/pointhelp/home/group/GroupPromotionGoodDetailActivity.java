/*
 * Shows one group-promotion product and runs the join-and-pay flow for it. The intent carries a
 * product kid and a sport kid. findProductsByKid loads the product, and updateUI fills the banner,
 * the texts and the web description. setState then picks the button label and a tag, and join()
 * dispatches on that tag. Joining creates an order through saveGroupOrder (sign up now, pay later)
 * or through saveGroupOrder2 (pick a method, create the order, then pay at once). Every payment
 * success or rollback ends with a fresh product load, so the button always follows the server's
 * latest state.
 */
package com.solsaza.pointhelp.home.group;

import cn.bc.http.MLHttpUrl;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.APIConstants;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType.RequestType;
import cn.bc.utils.ImageLoader;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLPayUtils;
import cn.ml.base.http.MLHttpError;
import cn.ml.base.widget.sample.MLScrollWebView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.dialog.CustomerSelectFragment;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.me.MeOrderingActivity;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.GroupPromotionGoodDetailData;
import com.solsaza.pointhelp.model.GroupPromotionGoodJoinData;
import com.solsaza.pointhelp.model.PayResult;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BusinessService;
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

/**
 * Also serves as the FragmentDialogListener for the payment-method picker, so the method the user
 * picks arrives in sendData.
 */
public class GroupPromotionGoodDetailActivity extends BaseAct implements FragmentDialogListener {

    @BindView(R.id.group_promotion_good_detail_banner)
    AbSlidingPlayView mBanner;
    @BindView(R.id.group_promotion_good_detail_tv_name)
    TextView tvName;
    @BindView(R.id.group_promotion_good_detail_tv_price)
    TextView tvPrice;
    @BindView(R.id.group_promotion_good_detail_tv_door)
    TextView tvDoorPrice;
    @BindView(R.id.group_promotion_good_detail_tv_number)
    TextView tvNumber;
    @BindView(R.id.group_promotion_good_detail_btn_join)
    Button btnJoin;
    @BindView(R.id.group_promotion_good_detail_web_desc)
    MLScrollWebView webView;
    /**
     * Choices offered in the payment-method dialog, each a label plus the kid sent as paymethod:
     * 支付宝 (Alipay) "3", 微信 (WeChat) "2", 余额 (balance) "4".
     */
    private List<DialogData> mPayMethodList;
    /**
     * Method remembered for the PAY flow; once set, a later PAY tap skips the dialog. It is
     * cleared to empty on a pay failure so the next tap asks again.
     */
    private String paymethod;
    /**
     * Method remembered for the PAY_JOIN flow, used the same way as paymethod and cleared whenever
     * a join-time payment fails or the order is deleted.
     */
    private String pay_join_methord;
    /**
     * Both kids come from the intent in initDate and are sent with every sign-up; productkid is
     * also the key for each product reload.
     */
    private String productkid;
    private String sporkid;
    /**
     * Button tags written by setState and read by join(); each value must match a case label
     * there.
     */
    private final String SIGN_UP = "SIGN_UP";
    private final String PAY = "PAY";
    private final String SEE = "SEE";
    private final String PAY_JOIN = "PAY_JOIN";
    /**
     * Order created by the last sign-up in this screen; deleteGroupByKid sends it to remove that
     * order when a join-time payment fails.
     */
    private String orderKid;
    /**
     * Payment code sent with every pay-info request. It is set from the sign-up reply and
     * overwritten by each product load in updateUI, and payment is skipped while it is empty.
     */
    private String payCode;

    /**
     * Message codes handled by mHandler: SDK_PAY_FLAG carries an Alipay result string, while
     * SDK_CHECK_FLAG carries a check result that is shown as it is.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;
    /**
     * True after findOrderPayInfo (PAY) starts and false after findOrderPayInfo2 (PAY_JOIN)
     * starts. The WeChat fail callback and the Alipay handler read it to decide between only
     * clearing paymethod and also deleting the new order.
     */
    private boolean isNowPay = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_promotion_good_detail);
        ButterKnife.bind(this);
        // Binding comes first, because the load started here writes its results into the bound
        // views.
        initDate(getIntentData());
        initView();
    }

    /**
     * Expects the intent data to be a String of the form "productkid,sporkid"; for example "12,34"
     * gives productkid "12" and sporkid "34". With null intent data nothing is set up and no load
     * starts, and mPayMethodList stays null.
     */
    private void initDate(Object intentData) {
        if (intentData != null) {
            // The list is built only once, so a repeated call keeps the same three entries.
            if (mPayMethodList == null) {
                mPayMethodList = new ArrayList<>();
                DialogData payMethod1 = new DialogData("支付宝", "3");
                mPayMethodList.add(payMethod1);
                DialogData payMethod2 = new DialogData("微信", "2");
                mPayMethodList.add(payMethod2);
                DialogData payMethod3 = new DialogData("余额", "4");
                mPayMethodList.add(payMethod3);
            }
            String intent = (String) intentData;
            String[] kids = intent.split(",");
            productkid = kids[0];
            sporkid = kids[1];
            findProductsByKid(productkid);
        }
    }

    private void initView() {
        // The strike-through marks the door price as the old price; updateUI applies it again
        // after each load.
        tvDoorPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading the URL here and returning true keeps link taps inside this WebView. JavaScript
        // is enabled for the h5 product page.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Dispatches on the tag that setState last put on the button. Taps before the first load, and
     * on states that set no tag, keep whatever tag is already there.
     */
    @OnClick(R.id.group_promotion_good_detail_btn_join)
    void join() {
        String tag = (String) btnJoin.getTag();
        // No tag yet while the product details are still loading
        if (tag == null) {
            return;
        }
        switch (tag) {
            case SIGN_UP:
                saveGroupOrder();
                break;
            case PAY:
                // A method picked earlier is reused. Otherwise the dialog is shown with the tag
                // "pay", and the choice comes back through sendData.
                if (!TextUtils.isEmpty(paymethod)) {
                    findOrderPayInfo(paymethod);
                } else {
                    CustomerSelectFragment fragment = CustomerSelectFragment.newInstance(mPayMethodList);
                    fragment.show(getSupportFragmentManager(), "pay");
                }
                break;
            case PAY_JOIN:
                // Same as PAY, but the dialog tag is "pay_join", and the chosen method first
                // creates the order in saveGroupOrder2.
                if (!TextUtils.isEmpty(pay_join_methord)) {
                    saveGroupOrder2();
                } else {
                    CustomerSelectFragment pay = CustomerSelectFragment.newInstance(mPayMethodList);
                    pay.show(getSupportFragmentManager(), "pay_join");
                }
                break;
            case SEE:
                startAct(this, MeOrderingActivity.class, true);
                break;
        }
    }

    @Override
    public void sendData(DialogData data, String tag) {
        if (TextUtils.equals("pay", tag)) {
            paymethod = data.kid;
            findOrderPayInfo(paymethod);
        } else {
            pay_join_methord = data.kid;
            saveGroupOrder2();
        }
    }

    /**
     * Pays for the order that saveGroupOrder2 just created. Unlike findOrderPayInfo, it clears
     * isNowPay and rolls the order back: a null reply, a balance reply other than "true", or a
     * request error all call deleteGroupByKid. Nothing happens if payCode is empty or no user is
     * cached.
     */
    private void findOrderPayInfo2(String finalPayMethod) {
        isNowPay = false;
        if (!TextUtils.isEmpty(payCode)) {
            IWebService service = HomePageService.getInstance();
            final boolean isWxPay;
            final boolean isAliPay;
            // "3" asks the home service for an Alipay order string. "2" switches to the WeChat
            // service, whose reply is used as a PayReq. Any other value, such as the balance
            // choice "4", expects a "true" or other string from the home service.
            if (TextUtils.equals("3", finalPayMethod)) {
                isWxPay = false;
                isAliPay = true;
            } else if (TextUtils.equals("2", finalPayMethod)) {
                service = MLWeiXinService.getInstance();
                isWxPay = true;
                isAliPay = false;
            } else {
                isWxPay = false;
                isAliPay = false;
            }
            UserData userData = MLAppDiskCache.getUser();
            if (userData != null) {
                Map<String, String> map = new HashMap<>();
                map.put("paycode", payCode);
                map.put("paymethod", finalPayMethod);
                map.put("memberkid", userData.kid);
                // The flags captured above decide in the callback how the reply object is read,
                // because the chosen service decides what kind of object comes back.
                MLHttpRequestMessage message = new MLHttpRequestMessage(RequestType.FIND_ORDER_PAY_INFO_BUSINESS, map, String.class, service);
                loadData(this, "", message, new IHttpResultSuccess() {
                    @Override
                    public void success(RequestType type, Object obj) {
                        if (obj == null) {
                            deleteGroupByKid();
                        } else if (isWxPay) {
                            PayReq req = (PayReq) obj;
                            goWxPay(req);
                        } else if (isAliPay) {
                            String payInfo = (String) obj;
                            goAliPay(payInfo);
                        } else {
                            String result = (String) obj;
                            // For balance, the server's "true" reply is the whole payment, so the
                            // product is reloaded to refresh the button.
                            if (TextUtils.equals("true", result)) {
                                showMessage(getAty(), "支付成功");
                                findProductsByKid(productkid);
                            } else {
                                deleteGroupByKid();
                                pay_join_methord = "";
                            }
                        }
                    }

                }, new IHttpResultError() {
                    @Override
                    public void error(RequestType type, Object obj) {
                        MLHttpError error = (MLHttpError) obj;
                        showMessage(getAty(), error.errorMessage);
                        pay_join_methord = "";
                        deleteGroupByKid();
                    }
                });
            }
        }
    }

    /**
     * Pays an existing order from the PAY button and sets isNowPay. A balance failure or a request
     * error only clears paymethod, so the next tap asks for a method again and the order is kept.
     * A null reply still calls deleteGroupByKid.
     */
    private void findOrderPayInfo(String finalPayMethod) {
        isNowPay = true;
        if (!TextUtils.isEmpty(payCode)) {
            IWebService service = HomePageService.getInstance();
            final boolean isWxPay;
            final boolean isAliPay;
            if (TextUtils.equals("3", finalPayMethod)) {
                isWxPay = false;
                isAliPay = true;
            } else if (TextUtils.equals("2", finalPayMethod)) {
                service = MLWeiXinService.getInstance();
                isWxPay = true;
                isAliPay = false;
            } else {
                isWxPay = false;
                isAliPay = false;
            }
            UserData userData = MLAppDiskCache.getUser();
            if (userData != null) {
                Map<String, String> map = new HashMap<>();
                map.put("paycode", payCode);
                map.put("paymethod", finalPayMethod);
                map.put("memberkid", userData.kid);
                MLHttpRequestMessage message = new MLHttpRequestMessage(RequestType.FIND_ORDER_PAY_INFO_BUSINESS, map, String.class, service);
                loadData(this, "", message, new IHttpResultSuccess() {
                    @Override
                    public void success(RequestType type, Object obj) {
                        if (obj == null) {
                            deleteGroupByKid();
                        } else if (isWxPay) {
                            PayReq req = (PayReq) obj;
                            goWxPay(req);
                        } else if (isAliPay) {
                            String payInfo = (String) obj;
                            goAliPay(payInfo);
                        } else {
                            String result = (String) obj;
                            if (TextUtils.equals("true", result)) {
                                showMessage(getAty(), "支付成功");
                                findProductsByKid(productkid);
                            } else {
                                paymethod = "";
                            }
                        }
                    }

                }, new IHttpResultError() {
                    @Override
                    public void error(RequestType type, Object obj) {
                        MLHttpError error = (MLHttpError) obj;
                        showMessage(getAty(), error.errorMessage);
                        paymethod = "";
                    }
                });
            }
        }
    }

    /**
     * Registers the app id, installs the result listener on WXPayEntryActivity, and then sends the
     * request, so the listener is already in place when the result comes back. Success reloads the
     * product, and failure follows isNowPay like the Alipay handler does.
     */
    private void goWxPay(PayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, APIConstants.WX_APP_ID);
        api.registerApp(APIConstants.WX_APP_ID);
        WXPayEntryActivity.setWXPayListener(new WXPayEntryActivity.WXPayListener() {
            @Override
            public void success() {
                findProductsByKid(productkid);
            }

            @Override
            public void fail() {
                if (isNowPay) {
                    paymethod = "";
                } else {
                    pay_join_methord = "";
                    deleteGroupByKid();
                }
            }
        });
        api.sendReq(req);
    }

    /**
     * mHandler is passed so that the outcome can be delivered to it; its SDK_PAY_FLAG case reads
     * an Alipay result string.
     */
    private void goAliPay(String payInfo) {
        MLPayUtils.payForAlipay(this, payInfo, mHandler);
    }

    /**
     * Signs up without paying. paymethod is sent only if one was picked earlier. A non-null reply
     * keeps the new orderkid and paycode and reloads, so setState can move the button to its next
     * state. A null reply changes nothing, and nothing is sent when no user is cached.
     */
    private void saveGroupOrder() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            if (!TextUtils.isEmpty(paymethod)) {
                map.put("paymethod", paymethod);
            }
            map.put("productkid", productkid);
            map.put("sportkid", sporkid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(RequestType.SAVE_GROUP_ORDER, map,
                    GroupPromotionGoodJoinData.class, BusinessService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(RequestType type, Object obj) {
                    GroupPromotionGoodJoinData data = (GroupPromotionGoodJoinData) obj;
                    if (data != null) {
                        showMessage(getAty(), "报名成功");
                        orderKid = data.orderkid;
                        payCode = data.paycode;
                        findProductsByKid(productkid);
                    }
                }
            });
        }
    }

    /**
     * Creates the order with the method chosen for PAY_JOIN and then pays for it right away
     * through findOrderPayInfo2.
     */
    private void saveGroupOrder2() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("paymethod", pay_join_methord);
            map.put("memberkid", userData.kid);
            map.put("productkid", productkid);
            map.put("sportkid", sporkid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(RequestType.SAVE_GROUP_ORDER, map,
                    GroupPromotionGoodJoinData.class, BusinessService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(RequestType type, Object obj) {
                    GroupPromotionGoodJoinData groupPromotionGoodJoinData = (GroupPromotionGoodJoinData) obj;
                    if (groupPromotionGoodJoinData != null) {
                        showMessage(getAty(), "报名成功");
                        orderKid = groupPromotionGoodJoinData.orderkid;
                        payCode = groupPromotionGoodJoinData.paycode;
                        findProductsByKid(productkid);
                        // findOrderPayInfo2 reads the payCode set just above. When the reload's
                        // reply arrives, updateUI sets payCode again from the server.
                        findOrderPayInfo2(pay_join_methord);
                    }
                }
            });
        }
    }

    /**
     * Removes the order held in orderKid. Only a "true" reply clears both remembered methods and
     * reloads; any other reply leaves them as they are. orderKid is still null if no sign-up
     * happened in this screen.
     */
    private void deleteGroupByKid() {
        Map<String, String> map = new HashMap<>();
        map.put("orderkid", orderKid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(RequestType.DELETE_GROUP_BY_KID, map, String.class, HomePageService.getInstance());
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(RequestType type, Object obj) {
                String result = (String) obj;
                if (TextUtils.equals("true", result)) {
                    pay_join_methord = "";
                    paymethod = "";
                    findProductsByKid(productkid);
                }
            }
        });
    }

    /**
     * Shared refresh used after every state change. It loads the product for the cached user and
     * passes the reply, which may be null, to updateUI. Without a cached user nothing is loaded.
     */
    private void findProductsByKid(String kid) {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("pkid", kid);
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(RequestType.FIND_PRODUCTS_BY_KID, map,
                    GroupPromotionGoodDetailData.class, HomePageService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(RequestType type, Object obj) {
                    GroupPromotionGoodDetailData data = (GroupPromotionGoodDetailData) obj;
                    updateUI(data);
                }
            });
        }
    }

    /**
     * A null product is ignored. Null fields fall back to empty text, and the joined count falls
     * back to "0": bmnum null with maxnum "10" shows 已参团0/10人.
     */
    private void updateUI(GroupPromotionGoodDetailData data) {
        if (data != null) {
            updateImage(data);
            // The description page is HOST plus h5/productdetail?kid= plus the product kid; kid
            // "12" gives HOST + "h5/productdetail?kid=12".
            webView.loadUrl(MLHttpUrl.HOST + "h5/productdetail?kid" +
                    "=" + data.productkid);
            tvName.setText(data.name == null ? "" : data.name);
            String price = data.sportprice == null ? "" : data.sportprice;
            tvPrice.setText("￥" + price);
            String doorPrice = data.saledprice == null ? "" : data.saledprice;
            tvDoorPrice.setText("门市价：￥" + doorPrice);
            tvDoorPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String num = data.bmnum == null ? "0" : data.bmnum;
            String s = data.maxnum == null ? "" : data.maxnum;
            // payCode follows the product, so a later PAY tap pays the order the server reports.
            payCode = data.paycode;
            tvNumber.setText("已参团" + num + "/" + s + "人");
            setState(data);
        }
    }

    /**
     * Sets the label, clickability, selection and tag from method and orderstate. With method "1",
     * sign-up comes first (立即报名, SIGN_UP) and payment later (立即付费, PAY, or 查看详情 once paystate is
     * "1"). Any other method starts with 付费报名 (PAY_JOIN). The unclickable branches set no tag, so
     * the previous tag stays on the button.
     */
    private void setState(GroupPromotionGoodDetailData state) {
        if (TextUtils.equals(state.method, "1")) {
            if (TextUtils.equals(state.orderstate, "0")) {
                btnJoin.setClickable(true);
                btnJoin.setText("立即报名");
                btnJoin.setTag(SIGN_UP);
            } else if (TextUtils.equals(state.orderstate, "1")) {
                btnJoin.setText("等待组团");
                btnJoin.setSelected(true);
                btnJoin.setClickable(false);
            } else if (TextUtils.equals(state.orderstate, "2")) {
                if (TextUtils.equals(state.paystate, "1")) {
                    btnJoin.setTag(SEE);
                    btnJoin.setClickable(true);
                    btnJoin.setText("查看详情");
                } else {
                    btnJoin.setClickable(true);
                    btnJoin.setText("立即付费");
                    btnJoin.setTag(PAY);
                }
            } else if (TextUtils.equals(state.orderstate, "3")) {
                btnJoin.setClickable(false);
                btnJoin.setSelected(true);
                btnJoin.setText("报名结束");
            } else {
                btnJoin.setClickable(true);
                btnJoin.setText("立即报名");
                btnJoin.setTag(SIGN_UP);
            }
        } else {
            if (TextUtils.equals(state.orderstate, "0")) {
                btnJoin.setClickable(true);
                btnJoin.setTag(PAY_JOIN);
                btnJoin.setText("付费报名");
            } else if (TextUtils.equals(state.orderstate, "1")) {
                btnJoin.setClickable(false);
                btnJoin.setSelected(true);
                btnJoin.setText("等待组团");
            } else if (TextUtils.equals(state.orderstate, "2")) {
                btnJoin.setClickable(true);
                btnJoin.setTag(PAY);
                btnJoin.setText("立即付费");
            } else if (TextUtils.equals(state.orderstate, "3")) {
                btnJoin.setClickable(true);
                btnJoin.setSelected(false);
                btnJoin.setTag(SEE);
                btnJoin.setText("查看详情");
            } else {
                btnJoin.setClickable(true);
                btnJoin.setSelected(false);
                btnJoin.setTag(PAY_JOIN);
                btnJoin.setText("付费报名");
            }
        }
    }

    /**
     * picpathlist is a comma-separated list of image paths. An empty value shows the placeholder,
     * "a.jpg,b.jpg" gives two slides, and a single path gives one slide. Old slides are removed
     * only when the pager already has pages, so the first load adds to an empty banner.
     */
    private void updateImage(GroupPromotionGoodDetailData data) {
        if (TextUtils.isEmpty(data.picpathlist)) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.place_image);
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        } else if (data.picpathlist.contains(",")) {
            String[] pic = data.picpathlist.split(",");
            List<View> views = new ArrayList<>();
            for (String s : pic) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.loadImage(getApplicationContext(), s, "", imageView);
                views.add(imageView);
            }
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addViews(views);
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(getApplicationContext(), data.picpathlist, "", imageView);
            if (mBanner.getViewPager().getAdapter().getCount() > 0) {
                mBanner.removeAllViews();
            }
            mBanner.addView(imageView);
        }
        // Stopping first restarts autoplay over the new slide set.
        mBanner.stopPlay();
        mBanner.startPlay();
    }

    /**
     * Handles the Alipay outcome. On success ("9000") the screen finishes instead of reloading.
     * "8000" only shows a notice and keeps all state. Any other status follows isNowPay, like the
     * WeChat fail callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus "9000" means the payment succeeded
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage(GroupPromotionGoodDetailActivity.this, "支付成功");
                        finish();
                    } else {
                        // "8000" means the payment result is still being confirmed
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showMessage(GroupPromotionGoodDetailActivity.this, "支付结果确认中!");
                        } else {
                            // Any other value is treated as a failed payment
                            showMessage(GroupPromotionGoodDetailActivity.this, "支付失败!");
                            if (isNowPay) {
                                paymethod = "";
                            } else {
                                pay_join_methord = "";
                                deleteGroupByKid();
                            }
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows the check result appended to the label text.
                    showMessage(GroupPromotionGoodDetailActivity.this, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        // Autoplay runs only while the screen is visible; onStop stops it again.
        if (mBanner != null) {
            mBanner.startPlay();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (mBanner != null) {
            mBanner.stopPlay();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        if (webView != null) {
            // Pauses the WebView's work together with the activity.
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops autoplay and drops the slides, and destroys the WebView before super.onDestroy, so
        // nothing from this screen keeps running after it is gone.
        if (mBanner != null) {
            mBanner.stopPlay();
            mBanner.removeAllViews();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
