/*
 * Shows the signed-in member's meal orders in a paged, swipe-to-refresh list and handles the
 * per-order actions the adapter reports: cancel, unsubscribe, pay and evaluate. Every list load
 * goes through findOrdersByMember, which reads the shared nowPage and isRefresh fields to choose
 * the page to request and to decide whether the response replaces or extends the adapter's list.
 * Order state changes, payment outcomes (server, WeChat or Alipay) and an EventBus "meal_comment"
 * event all end in reloadOrders, which resets to page one. EventBus registration happens in
 * onCreate and is undone in onDestroy, so the subscriber lives exactly as long as the fragment.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.APP;
import cn.bc.base.BaseFrag;
import cn.bc.http.APIConstants;
import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.IWebService;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.bc.utils.MLPayUtils;
import cn.ml.base.http.MLHttpError;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeOrderingMealAdapter;
import com.solsaza.pointhelp.dialog.PaySelectFragment;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.MeOrderingData;
import com.solsaza.pointhelp.model.PayResult;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.HomePageService;
import com.solsaza.pointhelp.service.MLWeiXinService;
import com.solsaza.pointhelp.service.MeService;
import com.solsaza.pointhelp.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's MeOrderingListener, so the adapter's per-order callbacks arrive in
 * cancel, unSubscribe, pay and evaluate once initView hands this fragment to the adapter.
 */
public class MeOrderingMealFragment extends BaseFrag implements MeOrderingMealAdapter.MeOrderingListener {
    @BindView(R.id.me_ordering_lv_list)
    ListView lvList;
    @BindView(R.id.me_ordering_refresh)
    SwipyRefreshLayout mRefreshLayout;
    @BindView(R.id.me_ordering_iv_null)
    ImageView ivNull;
    //适配器
    private MeOrderingMealAdapter mOrderingAdapter;
    /**
     * Root view, inflated once and kept, so later onCreateView calls return the same view with its
     * list and adapter still filled.
     */
    private View view;
    /**
     * Page index starting at 1 and sent as nowPage; pull-up raises it, pull-down or reloadOrders
     * reset it to 1, and a failed load-more lowers it again.
     */
    private int nowPage = 1;
    /**
     * Read when a response arrives: true replaces the adapter's data, false appends to it.
     */
    private boolean isRefresh = true;


    public static MeOrderingMealFragment newInstance() {
        MeOrderingMealFragment fragment = new MeOrderingMealFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh receives String events for the
        // whole fragment lifetime, including while the view is not shown.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates only on the first call; after that the cached view is returned instead of
        // building a new one.
        if (view == null) {
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }

    private void initData() {

    }

    private void initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_me_ordering, container, false);
        ButterKnife.bind(this, view);
        // Starts the first load with the initial values nowPage 1 and isRefresh true, so the first
        // response fills the list rather than appending.
        findOrdersByMember();
        mOrderingAdapter = new MeOrderingMealAdapter(getActivity(), R.layout.item_me_meal_ordering);
        lvList.setAdapter(mOrderingAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from parent.getAdapter(), and the order's kid is passed to the
                // detail screen under the "meal" type.
                MeOrderingData data = (MeOrderingData) parent.getAdapter().getItem(position);
                DialogData dialogData = new DialogData("meal", data.kid);
                startAct(MeOrderingMealFragment.this,MeOrderingDetailActivity.class,dialogData);

            }
        });
        // Routes the adapter's per-order callbacks to this fragment.
        mOrderingAdapter.setMeOrderingListener(this);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Pull-down restarts at page 1 and replaces the list; pull-up requests the next
                // page and appends, e.g. nowPage 2 becomes 3 with isRefresh false.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    //下拉
                    nowPage = 1;
                    isRefresh = true;
                } else {
                    //上拉
                    nowPage++;
                    isRefresh = false;
                }
                findOrdersByMember();
            }
        });
    }

    private void findOrdersByMember() {
        // Nothing is requested when no user is cached, so the refresh spinner is left in whatever
        // state it was in.
        UserData userData= MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("nowPage", String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDERS_BY_MEMBER, map, MeOrderingData.class, MeService.getInstance());
            // Asks for the response to be parsed as a list of MeOrderingData, which the success
            // callback then casts to a Collection.
            message.setResList(true);
            loadData(getActivity(), "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType rType, Object t) {
                    List<MeOrderingData> orderingDataList = new ArrayList<>();
                    orderingDataList.addAll((Collection<? extends MeOrderingData>) t);
                    if (isRefresh) {
                        mOrderingAdapter.setData(orderingDataList);
                    } else {
                        mOrderingAdapter.addData(orderingDataList);
                    }
                    // A batch shorter than 20 is treated as the last page and pull-up is turned
                    // off; a batch of 20 or more allows pulling up for page nowPage + 1.
                    if (orderingDataList.size() < 20) {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    } else {
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }
                    // Emptiness is judged on the adapter's whole list after merging, so an empty
                    // load-more page still leaves earlier orders showing; an empty list shows the
                    // placeholder and disables swiping.
                    if (mOrderingAdapter.getList().isEmpty()) {
                        ivNull.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.INVISIBLE);
                        mRefreshLayout.setEnabled(false);
                    } else {
                        ivNull.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnabled(true);
                    }
                    // Stops the spinner once the list and visibility are updated.
                    mRefreshLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getActivity(), ((MLHttpError) data).errorMessage);
                    // A failed load-more undoes its page increment so the next pull-up asks for
                    // the same page again, e.g. 3 went to 4 and returns to 3; a failed refresh
                    // stays at page 1.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Used after every order change and payment outcome: it drops back to page 1 in replace mode
     * so the list reflects the server's current state.
     */
    private void reloadOrders() {
        nowPage = 1;
        isRefresh = true;
        findOrdersByMember();
    }

    @Override
    public void cancel(MeOrderingData orderData) {
        // Cancel sends state "0", which updateDishOrderStateByKid also uses to pick the cancel
        // messages.
        updateDishOrderStateByKid(orderData.kid, "0");
    }

    @Override
    public void unSubscribe(MeOrderingData orderData) {
        // Sends state "8"; any state other than "0" gets the application messages instead of the
        // cancel ones.
        updateDishOrderStateByKid(orderData.kid, "8");
    }

    @Override
    public void pay(final MeOrderingData orderData) {
        PaySelectFragment fragment = new PaySelectFragment();
        // The dialog reports the chosen payment method code in data.kid; only a reply tagged
        // "meal" starts the pay-info request for this order.
        fragment.setDialogListener(new FragmentDialogListener() {
            @Override
            public void sendData(DialogData data, String tag) {
                if (TextUtils.equals("meal", tag)) {
                    findOrderPayInfo(orderData, data.kid);
                }
            }
        });
        fragment.show(getFragmentManager(), "meal");
    }

    @Override
    public void evaluate(MeOrderingData orderData) {
        DialogData dialogData = new DialogData("meal", orderData.kid);
        // The dish kid is carried in the tag field beside the order kid, so the evaluation screen
        // gets both.
        dialogData.tag=orderData.disheskid;
        startAct(MeOrderingMealFragment.this,PublishEvaluateActivity.class,dialogData);
    }

    private void findOrderPayInfo(MeOrderingData payData,String finalPayMethod){
        // An empty method code only prompts the user to choose a payment method and sends nothing.
        if (TextUtils.isEmpty(finalPayMethod)) {
            showMessage(getActivity(),"请选择支付方式");
        }else {
            IWebService service = HomePageService.getInstance();
            boolean isWxPay = false;
            boolean isAliPay = false;
            // Code "2" switches to the WeChat service and expects a PayReq back; "3" expects an
            // Alipay order string; any other code stays on HomePageService and expects a result
            // string such as "true".
            if (TextUtils.equals("2", finalPayMethod)) {
                service = MLWeiXinService.getInstance();
                isWxPay = true;
            }else if (TextUtils.equals("3", finalPayMethod)) {
                isAliPay = true;
            }

            if (payData != null) {
                UserData userData= MLAppDiskCache.getUser();
                if (userData != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("paycode", payData.paycode);
                    map.put("paymethod", finalPayMethod);
                    map.put("memberkid", userData.kid);
                    MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDER_PAY_INFO,
                            map, String.class, service);

                    // Copied into final locals because the flags are reassigned above and the
                    // anonymous callback can only capture effectively final variables.
                    boolean finalIsWxPay = isWxPay;
                    boolean finalIsAliPay = isAliPay;
                    loadData(getActivity(),"", message, new IHttpResultSuccess() {
                        @Override
                        public void success(MLHttpType.RequestType rType, Object o) {
                            if (finalIsWxPay) {
                                PayReq req = (PayReq) o;
                                goWxPay(req);
                            } else if (finalIsAliPay) {
                                String payInfo = (String) o;
                                goAliPay(payInfo);
                            } else {
                                String result = (String) o;
                                // Any result other than "true" is reported as a failure; the list
                                // is reloaded in both cases.
                                if (TextUtils.equals("true", result)) {
                                    showMessage(getActivity(),"支付成功");
                                    reloadOrders();
                                } else {
                                    showMessage(getActivity(),"支付失败！");
                                    reloadOrders();
                                }
                            }
                        }
                    });
                }
            }
        }


    }

    private void goWxPay(PayReq payInfo) {
        // Records "meal" as the current pay type in APP before the request is sent.
        APP.setPayType("meal");
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), APIConstants.WX_APP_ID);
        api.registerApp(APIConstants.WX_APP_ID);
        // Installs a static listener on WXPayEntryActivity so the payment outcome comes back to
        // this fragment; success and failure both reload the orders.
        WXPayEntryActivity.setWXPayListener(new WXPayEntryActivity.WXPayListener() {
            @Override
            public void success() {
                reloadOrders();
            }

            @Override
            public void fail() {
                reloadOrders();
            }
        });
        // Sends the server-built PayReq only after the app ID has been registered above.
        api.sendReq(payInfo);
    }

    private void goAliPay(String payInfo) {
        // The Alipay outcome comes back as messages to mHandler, which handleMessage below
        // interprets.
        MLPayUtils.payForAlipay(getActivity(), payInfo, mHandler);
    }

    private void updateDishOrderStateByKid(final String kid, final String state) {
        UserData userData= MLAppDiskCache.getUser();
        if (userData != null) {
            // Only state "0" counts as a cancel; the flag chooses between the cancel and
            // application messages in the callback.
            final boolean isCancel = TextUtils.equals(state, "0");
            Map<String, String> map = new HashMap<>();
            map.put("kid", kid);
            map.put("state", state);
            map.put("memberkid", userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_DISHORDER_STATE_BY_KID,
                    map, String.class, HomePageService.getInstance());
            loadData(getActivity(),"", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType rType, Object o) {
                    String result = (String) o;
                    if (TextUtils.equals("true", result)) {
                        if (isCancel) {
                            showMessage(getActivity(),"取消成功");
                        }else {
                            showMessage(getActivity(),"申请成功"); //退订
                        }
                        reloadOrders();
                    }else {
                        if (isCancel) {
                            showMessage(getActivity(),"取消失败");
                        }else {
                            showMessage(getActivity(),"申请失败"); //退订
                        }
                        // Reloads after a failure too, so the list always shows the server's
                        // current state of the order.
                        reloadOrders();
                    }
                }
            });
        }
    }


    /**
     * Runs on whichever thread posts the event; only the "meal_comment" string triggers a reload,
     * and other String events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String msg) {
        if (TextUtils.equals("meal_comment", msg)) {
            reloadOrders();
        }
    }

    /**
     * Message code handled in mHandler for the Alipay pay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is read as the raw Alipay result string; PayResult parses it and
                    // exposes the status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Status "9000" and any status other than "8000" reload the orders; "8000"
                    // only shows a pending notice and leaves the list unchanged.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage(getActivity(),"支付成功");
                        reloadOrders();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        showMessage(getActivity(),"支付结果确认中!");

                    } else {
                        // 其他值就可以判断为支付失败

                        showMessage(getActivity(),"支付失败!");
                        reloadOrders();

                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows whatever object came with the message, appended to the check-result
                    // text.
                    showMessage(getActivity(), "检查结果为：" + msg.obj);
                    break;
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so no further events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
