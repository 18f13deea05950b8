/*
 * Fills one meal-order row with the id, creation date, amount in both the total and paid fields,
 * payment label and state label, then configures a cancel button and a multi-purpose pay button.
 * Button visibility also depends on the row data: canceldisplay gates cancel, unsubscribe gates
 * the refund action, and a cash payment hides the pay action. setItemData stores the cash decision
 * in isMoney before setOrderingState and setButtonSate read it, so that order of calls matters.
 * Clicks go to a MeOrderingListener that must be registered before any click.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeOrderingData;

public class MeOrderingMealAdapter extends MLAdapterBase<MeOrderingData> {

    @BindView(R.id.item_me_ordering_tv_number)
    TextView tvNumber; // 订单编号
    @BindView(R.id.item_me_ordering_tv_date) TextView tvDate; //下单日期
    @BindView(R.id.item_me_ordering_tv_price) TextView tvPrice; //总价
    @BindView(R.id.item_me_ordering_tv_method) TextView tvMethod; //支付方式
    @BindView(R.id.item_me_ordering_tv_money) TextView tvMoney; //实付金额
    @BindView(R.id.item_me_ordering_tv_state) TextView tvState; //订单状态
    @BindView(R.id.item_me_ordering_btn_cancel) Button btnCancel;
    @BindView(R.id.item_me_ordering_btn_pay) Button btnPay;

    private MeOrderingListener orderingListener;
    /**
     * Per-row state that is true when the current row's payment code is "1" (cash). It is written
     * in setItemData and read by setButtonSate during the same call, so it only holds for the row
     * being filled.
     */
    private boolean isMoney;

    public MeOrderingMealAdapter(Context context, int viewXmlId) {
        super(context, viewXmlId);
    }

    @Override
    protected void setItemData(View convertView, final MeOrderingData data, int position) {
        // Rebinds the fields to this row's views, and everything below writes through them.
        ButterKnife.bind(this, convertView);

        tvNumber.setText(null == data.kid ? "" : data.kid); //订单编号
        tvDate.setText(null == data.created ? "" : data.created); //下单日期
        tvPrice.setText(null == data.realmoney ? "0" : data.realmoney); //总价
        tvMoney.setText(null == data.realmoney ? "0" : data.realmoney); //实付金额

        // Any code other than 1, 2 or 3, including null, falls to the balance label, so isMoney is
        // set on every path.
        if (TextUtils.equals("1", data.paymethod)) {
            tvMethod.setText("现金支付"); //支付方式
            isMoney = true;
        } else if (TextUtils.equals("2", data.paymethod)) {
            tvMethod.setText("微信支付"); //支付方式
            isMoney = false;
        } else if (TextUtils.equals("3", data.paymethod)) {
            tvMethod.setText("支付宝支付");
            isMoney = false;
        } else {
            tvMethod.setText("余额支付");
            isMoney = false;
        }

        /*
        0 取消
        1 待付款
        2 已支付
        3 接单
        5 待取餐
        6 待评价
        7 已完成
        8 申请退款
        9 已退款
        */
        final String orderState = data.orderstate;
        // Must follow the isMoney assignment above, because the button rules read it.
        setOrderingState(orderState, data);

        // States 2, 3 and 5 all go to unSubscribe, "1" goes to pay and "6" goes to evaluate. Other
        // states ignore the click. The final captures keep each handler tied to its own row.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待付款
                if (TextUtils.equals("1", orderState)) {
                    orderingListener.pay(data);
                } else if (TextUtils.equals("6", orderState)) {
                    orderingListener.evaluate(data);
                } else if (TextUtils.equals("2", orderState)) {
                    orderingListener.unSubscribe(data);
                } else if (TextUtils.equals("3", orderState)) {
                    orderingListener.unSubscribe(data);
                } else if (TextUtils.equals("5", orderState)) {
                    orderingListener.unSubscribe(data);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderingListener.cancel(data);
            }
        });
    }

    private void setOrderingState(String state, MeOrderingData data) {
        if (TextUtils.equals("0", state)) { //取消
            tvState.setText("取消");
            setButtonSate(false, null, data);
        } else if (TextUtils.equals("1", state)) { //待付款
            tvState.setText("待付款");
            setButtonSate(true, null, data);
        } else if (TextUtils.equals("2", state)) { //已支付
            tvState.setText("已支付");
            setButtonSate(false, "　退订　", data);
        } else if (TextUtils.equals("3", state)) { //已接单
            tvState.setText("已接单");
            setButtonSate(false, "　退订　", data);
        } else if (TextUtils.equals("5", state)) { //待取餐
            tvState.setText("待取餐");
            setButtonSate(false, "　退订　", data);
        } else if (TextUtils.equals("6", state)) {
            tvState.setText("待评价");
            setButtonSate(false, "　评价　", data);
        } else if (TextUtils.equals("7", state)) { //已完成
            tvState.setText("已完成");
            setButtonSate(false, null, data);
        } else if (TextUtils.equals("8", state)) { //申请退款
            tvState.setText("申请退订");
            setButtonSate(false, null, data);
        } else if (TextUtils.equals("9", state)) { //已退款
            tvState.setText("已退款");
            setButtonSate(false, null, data);
        }
    }

    /**
     * Example: state "1" with paymethod "1" and canceldisplay true shows cancel and removes pay
     * with GONE, which frees its space. The same row with paymethod "2" shows both buttons.
     */
    private void setButtonSate(boolean isAll, String btnState, MeOrderingData data) {
        if (isAll) {
            btnCancel.setText("取消订单");
            btnPay.setText("支付订单");
            //判断后台返回订单是否可取消
            if (data.canceldisplay) {
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnCancel.setVisibility(View.INVISIBLE);
            }
            if (isMoney) {
                btnPay.setVisibility(View.GONE);
            } else {
                btnPay.setVisibility(View.VISIBLE);
            }
        } else {
            if (btnState == null) {
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.INVISIBLE);
            } else {
                // The evaluate label is shown without further checks. Any other label is a refund
                // action, shown only when unsubscribe is true and the row was not paid in cash.
                // For example, state "2" with unsubscribe true and paymethod "2" shows it, while
                // paymethod "1" hides it as INVISIBLE.
                if (TextUtils.equals("　评价　", btnState.trim())) {
                    btnPay.setText(btnState);
                    btnPay.setVisibility(View.VISIBLE);
                } else {
                    btnPay.setText(btnState);
                    //判断是否可以退单
                    if (data.unsubscribe) {
                        if (isMoney) {
                            btnPay.setVisibility(View.INVISIBLE);
                        } else {
                            btnPay.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btnPay.setVisibility(View.INVISIBLE);
                    }
                }
                // Outside the pending-payment state only the pay button can be offered.
                btnCancel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Throws on null, so a registered listener is never null when the click handlers call it.
     */
    public void setMeOrderingListener(MeOrderingListener l) {
        if (null == l) {
            throw new NullPointerException("MeOrderingListener not null");
        }
        orderingListener = l;
    }

    public interface MeOrderingListener {
        void pay(MeOrderingData data);      //支付
        void evaluate(MeOrderingData data); //评价
        void unSubscribe(MeOrderingData data); //退单
        void cancel(MeOrderingData data);    //取消订单
    }
}
