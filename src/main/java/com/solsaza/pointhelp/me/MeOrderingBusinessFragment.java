/*
 * Shows the cached member's business orders in a paged, pull-to-refresh list and handles the
 * cancel, refund, pay and evaluate actions the adapter reports back. findBussOrders is the single
 * loader: nowPage picks the page, and isRefresh decides whether the result replaces or extends the
 * adapter's list. Each order change and each finished payment ends in reloadFirstPage. Paying goes
 * from a selection dialog to findOrderPayInfo, then to the IWXAPI, to goAliPay with mHandler, or
 * to a plain result string. The fragment is on the default EventBus from onCreate to onDestroy and
 * reloads when "business_comment" is posted.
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
import com.solsaza.pointhelp.adapter.MeOrderingBusinessAdapter;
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

public class MeOrderingBusinessFragment extends BaseFrag implements MeOrderingBusinessAdapter.MeOrderingListener {
    private MeOrderingBusinessAdapter mOrderingAdapter;
    @BindView(R.id.me_ordering_lv_list) ListView lvList;
    @BindView(R.id.me_ordering_refresh) SwipyRefreshLayout mRefreshLayout;

    @BindView(R.id.me_ordering_iv_null) ImageView ivNull;
    /**
     * 1-based page sent as nowPage; a top pull resets it to 1, a bottom pull increments it, and a
     * failed load-more steps it back.
     */
    private int nowPage = 1;
    /**
     * Inflated once and kept across onCreateView calls, so the list and the pages already loaded
     * survive the fragment's view being recreated.
     */
    private View view;
    public MeOrderingBusinessFragment() {
    }

    public static MeOrderingBusinessFragment newInstance() {
        MeOrderingBusinessFragment fragment = new MeOrderingBusinessFragment();
            return fragment;
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh can receive posts for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {

    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        // The first call inflates, binds and starts loading; later calls reuse the same view, call
        // removeView on the container first, and do not reload.
        if (view == null) {
            initView(inflater, container);
        } else {
            container.removeView(view);
        }
        return view;
    }
        /**
         * True when the next successful load should replace the adapter's list, false when it
         * should append; set together with nowPage before every load.
         */
        private boolean isRefresh = true;
    private void initView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_me_ordering, container, false);
        ButterKnife.bind(this, view);
        findBussOrders();
        mOrderingAdapter = new MeOrderingBusinessAdapter(getActivity(), R.layout.item_me_business_ordering);
        lvList.setAdapter(mOrderingAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked order comes from the adapter, and its kid is wrapped with the
                // "business" tag for the detail screen.
                MeOrderingData data = (MeOrderingData) parent.getAdapter().getItem(position);
                DialogData dialogData = new DialogData("business",data.kid);
                startAct(MeOrderingBusinessFragment.this, MeOrderingDetailActivity.class,dialogData);
            }
        });
        mOrderingAdapter.setMeOrderingListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_btn));
        mRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 and replaces the list; a bottom pull asks for the
                // next page and appends, e.g. from page 2 it requests page 3.
                if(direction== SwipyRefreshLayoutDirection.TOP){
                    nowPage = 1;
                    isRefresh = true;
                }else{
                    nowPage++;
                    isRefresh = false;
                }
                findBussOrders();
            }
        });
    }

    /**
     * 查询订单
     */
    private void findBussOrders(){
        // No request is sent without a cached user, whose kid is sent as memberkid.
        UserData userData = MLAppDiskCache.getUser();
        if(userData!=null){
            Map<String,String> map = new HashMap<>();
            map.put("memberkid",userData.kid);
            map.put("nowPage",String.valueOf(nowPage));
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_BUSS_ORDERS,map, MeOrderingData.class, MeService.getInstance());
            // Asks for the response as a list of MeOrderingData, which success copies into a new
            // ArrayList before handing it to the adapter.
            message.setResList(true);
            loadData(getActivity(), "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                    List<MeOrderingData> orderingDataList = new ArrayList<>();
                    orderingDataList.addAll((Collection<MeOrderingData>)data);
                    if(isRefresh){
                        mOrderingAdapter.setData(orderingDataList);
                    }else{
                        mOrderingAdapter.addData(orderingDataList);
                    }
                    // A page shorter than 20 is treated as the last, so bottom loading is turned
                    // off; e.g. 20 rows leave both directions on, 7 rows leave only top refresh.
                    if(orderingDataList.size()<20){
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
                    }else{
                        mRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
                    }
                    // Checks the adapter's whole list, not just this page, so an appended empty
                    // page keeps the list visible; with no orders at all the placeholder shows and
                    // pulling is disabled.
                    if(mOrderingAdapter.getList().isEmpty()){
                        ivNull.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.INVISIBLE);
                        mRefreshLayout.setEnabled(false);
                    }else{
                        ivNull.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnabled(true);
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            }, new IHttpResultError() {
                @Override
                public void error(MLHttpType.RequestType requestType, Object data) {
                    showMessage(getActivity(), ((MLHttpError) data).errorMessage);
                    // Undoes the increment from the bottom pull so the same page is asked for next
                    // time; e.g. a failed request for page 3 leaves nowPage at 2.
                    if (!isRefresh) {
                        nowPage--;
                    }
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }


    /**
     * Shared by every order change and payment outcome: resets paging to page 1 and replaces the
     * list with fresh data.
     */
    private void reloadFirstPage(){
        nowPage = 1;
        isRefresh = true;
        findBussOrders();
    }

    @Override
    public void cancel(MeOrderingData orderData) {
        //取消订单
        cancelBussOrder(orderData.kid,"0");
    }

    @Override
    public void unSubscribe(MeOrderingData orderData) {
        //申请退款

        cancelBussOrder(orderData.kid,"8");

    }

    @Override
    public void pay(final MeOrderingData orderData) {
        //支付

        PaySelectFragment fragment = new PaySelectFragment();
        // The dialog reports its choice through sendData; data.kid carries the chosen payment
        // method and is acted on only under the "business" tag, which matches the tag the dialog
        // is shown with.
        fragment.setDialogListener(new FragmentDialogListener() {
            @Override
            public void sendData(DialogData data, String tag) {

                if(TextUtils.equals("business",tag)){
                    findOrderPayInfo(orderData,data.kid);
                }

            }
        });
        fragment.show(getFragmentManager(),"business");
    }

    @Override
    public void evaluate(MeOrderingData orderKid) {
        //评价
        DialogData data = new DialogData("business",orderKid.kid);
        startAct(this,PublishEvaluateActivity.class,data);
    }

    /**
     * 获取订单支付信息
     * @param payData 订单信息
     * @param finalPayMethod 选择的支付方式
     */
    private void findOrderPayInfo(final MeOrderingData payData, final String finalPayMethod) {
        // An empty method shows a prompt and sends nothing.
        if (TextUtils.isEmpty(finalPayMethod)){
            showMessage(getActivity(), "请选择支付方式");

        } else {
            // 支付宝或者微信支付
            IWebService service = HomePageService.getInstance();
            final boolean isWxPay;
            final boolean isAliPay;
            // The service and result type depend on the method: "2" uses MLWeiXinService and
            // yields a PayReq, "3" yields a String for goAliPay, and any other value yields a
            // String compared with "true".
            if(TextUtils.equals("2",finalPayMethod)){
                service = MLWeiXinService.getInstance();
                isWxPay = true;
                isAliPay = false;
            }else if(TextUtils.equals("3",finalPayMethod)){
                isWxPay = false;
                isAliPay = true;
            }else if (TextUtils.equals("1",finalPayMethod)){
                isWxPay = false;
                isAliPay = false;
            }else{
                isWxPay = false;
                isAliPay = false;
            }

            // Needs both the order, for paycode, and a cached user, for memberkid; if either is
            // missing no request is made.
            if(payData!=null){
                UserData userData = MLAppDiskCache.getUser();
                if(userData!=null){
                    Map<String,String> map = new HashMap<>();
                    map.put("paycode",payData.paycode);
                    map.put("paymethod",finalPayMethod);
                    map.put("memberkid",userData.kid);
                    MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDER_PAY_INFO_BUSINESS,map, String.class, service);
                    loadData(getActivity(), "", message, new IHttpResultSuccess() {
                        @Override
                        public void success(MLHttpType.RequestType requestType, Object data) {
                            // isWxPay and isAliPay were fixed before the request, so each cast
                            // below matches the result type chosen together with the service.
                            if(isWxPay) {
                                PayReq req = (PayReq) data;
                                goWxPay(req);
                            }else if(isAliPay){
                                String payInfo = (String) data;
                                goAliPay(payInfo);
                            }else{
                                String result = (String) data;
                                // Both outcomes reload page 1 so the order's new state is shown.
                                if(TextUtils.equals("true",result)){
                                    showMessage(getActivity(),"支付成功");
                                    reloadFirstPage();
                                }else{
                                    showMessage(getActivity(),"支付失败！");
                                    reloadFirstPage();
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
     * @param payInfo 信息
     */
    private void goWxPay(PayReq payInfo) {
        // The app is registered under WX_APP_ID before sending; the outcome arrives later through
        // the listener set on WXPayEntryActivity, which reloads page 1 on success or failure
        // alike.
        IWXAPI mWeiXinApi = WXAPIFactory.createWXAPI(getActivity(), APIConstants.WX_APP_ID);
        mWeiXinApi.registerApp(APIConstants.WX_APP_ID);
        WXPayEntryActivity.setWXPayListener(new WXPayEntryActivity.WXPayListener() {
            @Override
            public void success() {
                reloadFirstPage();
            }

            @Override
            public void fail() {
                reloadFirstPage();
            }
        });
        mWeiXinApi.sendReq(payInfo);
    }

    /**
     * 支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * SDK_PAY_FLAG and SDK_CHECK_FLAG are the msg.what values mHandler handles.
     */
    private static final int SDK_CHECK_FLAG = 2;

    private void goAliPay(String payInfo) {
        // The outcome is not returned here; mHandler, passed along, handles the result messages.
        MLPayUtils.payForAlipay(getActivity(),payInfo,mHandler);
    }
    /**
     * A no-argument Handler uses the looper of the thread that builds the fragment, so
     * handleMessage runs there; it turns the result string into a PayResult and reacts to its
     * status.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage(getActivity(), "支付成功");
                        reloadFirstPage();
                    } else {
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending result only shows a message and leaves the list unchanged.
                            showMessage(getActivity(), "支付结果确认中!");
                        } else {
                            // 其他值判断为支付失败
                            showMessage(getActivity(), "支付失败!");
                            reloadFirstPage();
                        }
                    }
                    break;
                }
                // Shows msg.obj as text and does not reload.
                case SDK_CHECK_FLAG: {
                    showMessage(getActivity(), "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 取消订单
     * @param kid
     */
    private void cancelBussOrder(String kid,String state){
        UserData userData = MLAppDiskCache.getUser();
        if(userData!=null){
            final boolean isCancel;
            // State "0" comes from cancel and uses the cancel messages; any other state, such as
            // "8" from unSubscribe, uses the application messages.
            if(TextUtils.equals(state,"0")){
                isCancel=true;
            }else{
                isCancel= false;
            }
            Map<String,String> map = new HashMap<>();
            map.put("orderkid",kid);
            map.put("state",state);
            map.put("memberkid",userData.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_DISHORDER_STATE_BY_KID_BUSINESS,map, String.class, HomePageService.getInstance());
            loadData(getActivity(), "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                    String result = (String) data;
                    // Whether or not the server answers "true", page 1 is reloaded so the list
                    // reflects the server's state.
                    if(TextUtils.equals("true",result)){
                        if(isCancel){
                            showMessage(getActivity(),"取消成功");
                        }else{
                            showMessage(getActivity(),"申请成功");
                        }
                        //刷新
                        reloadFirstPage();
                    }else{
                        if(isCancel){
                            showMessage(getActivity(),"取消失败");
                        }else{
                            showMessage(getActivity(),"申请失败");
                        }
                        reloadFirstPage();
                    }
                }
            });
        }
    }

    /**
     * POSTING delivers on the posting thread, so reloadFirstPage runs there; any string other than
     * "business_comment" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String flag){
        if(TextUtils.equals("business_comment",flag)){
            reloadFirstPage();
        }
    }
    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate so the bus holds no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
