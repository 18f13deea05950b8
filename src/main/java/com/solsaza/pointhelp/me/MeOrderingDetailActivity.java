/*
 * Shows the detail of one order, either a set meal or a product order, chosen by the DialogData
 * passed in the intent. onCreate inflates the layout and binds the views. initData then sets the
 * address and delivery-method rows and sends one request keyed by the order kid, and initView
 * attaches the list adapter. Each request's success callback casts the result to its own model and
 * calls the matching updateUI overload. That overload fills the id, address, total and state label
 * and hands product rows to the shared adapter. A set meal arrives as one record and becomes a
 * single list row, while a product order brings its own list.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeOrderingDetailAdapter;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.MeOrderingBusinessData;
import com.solsaza.pointhelp.model.MeOrderingDetailData;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeOrderingDetailActivity extends BaseAct {


    @BindView(R.id.me_ordering_detail_tv_id)
    TextView tvId;
    @BindView(R.id.me_ordering_detail_lv_list)
    ListView lvList;
    @BindView(R.id.me_ordering_detail_tv_address)
    TextView tvAddress;
    @BindView(R.id.me_ordering_detail_tv_state)
    TextView tvState;
    @BindView(R.id.me_ordering_detail_ll_address)
    LinearLayout llAddress;
    @BindView(R.id.me_ordering_detail_tv_addressType)
    TextView tvAddressType;
    @BindView(R.id.me_ordering_detail_tv_way)
    TextView tvWay;
    @BindView(R.id.me_ordering_detail_ll_way)
    LinearLayout llWay;
    @BindView(R.id.me_ordering_detail_tv_total)
    TextView tvTotal;
    /**
     * Shared by both order kinds; it renders Prolist rows whichever path filled them.
     */
    private MeOrderingDetailAdapter mMealAdapter;
    /**
     * Rows for a set-meal order, created in initData only when intent data is present and given
     * one row by the meal updateUI; product orders pass their own list instead.
     */
    private List<MeOrderingBusinessData.Prolist> mProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_ordering_detail);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        // initData changes view visibility, so it has to run after binding; the adapter that
        // updateUI later feeds is created by initView.
        initData(this.getIntentData());
        initView();
    }

    /**
     * 获取数据并初始化view
     */
    private void initData(Object intentData)
    {
        // With no intent data nothing is requested and every view keeps its layout value.
        if (intentData != null) {//从列表传值进入，是套餐还是商品
            if(null==mProductList) mProductList=new ArrayList<>();
            DialogData data = (DialogData) intentData;
            // TextUtils.equals accepts null, so a DialogData whose name is null takes the product
            // branch.
            if (TextUtils.equals("meal", data.name)) {//套餐
                llWay.setVisibility(View.GONE);
                tvAddressType.setText("配餐地址 : ");//此时没有配餐方式，使用配餐地址
                llAddress.setVisibility(View.VISIBLE);
                //获取数据
                findOrderDetailByKid(data.kid);
            } else {//商品
                llWay.setVisibility(View.VISIBLE);
                tvAddressType.setText("送货地址 : ");//此时，需要使用送货地址
                //获取数据
                findOrderDetailBykid_business(data.kid);
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView()
    {
        mMealAdapter = new MeOrderingDetailAdapter(MeOrderingDetailActivity.this, R.layout.item_meal_ordering_pay);
        lvList.setAdapter(mMealAdapter);
    }


    //---------------------------------------套餐订单--------------------------------------------------------

    /**
     * 通过id获取套餐订单详情
     */
    private void findOrderDetailByKid(String kid) {
        Map<String, String> map = new HashMap<>();
        // Both requests send the order id under the same key; only the request type and result
        // class differ.
        map.put("orderkid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDER_DETAIL_BY_KID, map, MeOrderingDetailData.class, MeService.getInstance());
        //请求并刷新UI界面
        loadData(MeOrderingDetailActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                // The cast relies on the result class MeOrderingDetailData given to the request
                // message, and the static type picks the meal overload of updateUI.
                MeOrderingDetailData data = (MeOrderingDetailData) o;
                updateUI(data);
            }
        });
    }

    /**
     * 更新数据到界面
     */
    private void updateUI(MeOrderingDetailData mealData) {
        if (mealData != null) {
            tvId.setText(mealData.kid == null ? "" : mealData.kid);
            tvAddress.setText(mealData.stationname == null ? "" : mealData.stationname);

            String mealPrice = mealData.price == null ? "0" : mealData.price; //单价
            String mealNum = mealData.num == null ? "0" : mealData.num;//数量
            // A null amount becomes 0.0 before formatting, just as a null price or quantity is
            // shown as "0".
            double realMoney = Double.parseDouble(mealData.realmoney == null ? "0.00" : mealData.realmoney);//总价
            tvTotal.setText("￥" + ToolsUtil.numCode(realMoney, "0.00"));

            //有一条数据
            MeOrderingBusinessData businessData = new MeOrderingBusinessData();
            // Prolist is an inner class, so an enclosing MeOrderingBusinessData is built only to
            // create this row and is not used otherwise.
            MeOrderingBusinessData.Prolist prolist = businessData.new Prolist();
            prolist.num = mealNum;
            prolist.price = mealPrice;
            prolist.weekname = mealData.weekname;
            prolist.productkid=mealData.disheskid;
            prolist.productname = mealData.dishesname;
            prolist.picpath = mealData.picpath;

            // The list is appended to rather than replaced, so each successful response adds one
            // more row.
            mProductList.add(prolist);
            mMealAdapter.setData(mProductList);

            setMealOrderingState(mealData.orderstate);
        }
    }

    /**
     * 设置套餐订单状态
     */
    private void setMealOrderingState(String state) {

        // Codes not matched here, such as "4" or null, leave tvState showing whatever it had.
        if (TextUtils.equals("0", state)) {
            tvState.setText("取消");
        } else if (TextUtils.equals("1", state)) {
            tvState.setText("待付款");
        } else if (TextUtils.equals("2", state)) {
            tvState.setText("已支付");
        } else if (TextUtils.equals("3", state)) {
            tvState.setText("已接单");
        } else if (TextUtils.equals("5", state)) {
            tvState.setText("待取餐");
        } else if (TextUtils.equals("6", state)) {
            tvState.setText("待评价");
        } else if (TextUtils.equals("7", state)) {
            tvState.setText("已完成");
        } else if (TextUtils.equals("8", state)) {
            tvState.setText("已退订");
        } else if (TextUtils.equals("9", state)) {
            tvState.setText("已退款");
        }
    }
    //---------------------------------------商品订单--------------------------------------------------------
    /**
     * 通过id获取商品订单详情
     */
    private void findOrderDetailBykid_business(String kid) {
        Map<String, String> map = new HashMap<>();
        map.put("orderkid", kid);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ORDER_DETAIL_BY_KID_BUSINESS, map, MeOrderingBusinessData.class, MeService.getInstance());
        //请求并刷新UI界面
        loadData(MeOrderingDetailActivity.this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object o) {
                // The cast matches MeOrderingBusinessData.class in the request and selects the
                // product overload of updateUI.
                MeOrderingBusinessData data = (MeOrderingBusinessData) o;
                updateUI(data);
            }
        });
    }

    /**
     * 自定义实体，传入商品详情实体中的list
     */
    private void updateUI(MeOrderingBusinessData businessData) {
        if (businessData != null) {
            tvId.setText(businessData.kid == null ? "" : businessData.kid);
            tvWay.setText(businessData.provider);
            // Only home delivery shows the address row; for any other provider llAddress keeps its
            // layout visibility, since initData does not set it on this path.
            if (TextUtils.equals("送货上门", businessData.provider)) {//如果配送方式为送货上门
                tvAddress.setText(businessData.address == null ? "" : businessData.address);
                llAddress.setVisibility(View.VISIBLE);
            }

            double realMoney = Double.parseDouble(businessData.realmoney==null?"0.00":businessData.realmoney);
            tvTotal.setText("￥" + ToolsUtil.numCode(realMoney, "0.00"));

            // The server's list goes straight to the adapter; mProductList is not used on this
            // path.
            mMealAdapter.setData(businessData.prolist);
            setBusinessOrderingState(businessData.orderstate);
        }
    }

    /**
     * 设置商品订单状态
     */
    private void setBusinessOrderingState(String state) {
        // Same codes as the meal states except that 3 reads 待评价 and 8 reads 申请退款; 4, 6 and unknown
        // codes leave the text unchanged.
        if (TextUtils.equals("0", state)) {
            tvState.setText("取消");
        } else if (TextUtils.equals("1", state)) {
            tvState.setText("待付款");
        } else if (TextUtils.equals("2", state)) {
            tvState.setText("已支付");
        } else if (TextUtils.equals("3", state)) {
            tvState.setText("待评价");
        } else if (TextUtils.equals("5", state)) {
            tvState.setText("待取餐");
        } else if (TextUtils.equals("7", state)) {
            tvState.setText("已完成");
        } else if (TextUtils.equals("8", state)) {
            tvState.setText("申请退款");
        } else if (TextUtils.equals("9", state)) {
            tvState.setText("已退款");
        }
    }

}
