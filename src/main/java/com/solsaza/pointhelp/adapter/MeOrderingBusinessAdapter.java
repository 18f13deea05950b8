/*
 * Fills one order row with the order id, creation date, amount, payment-method label and state
 * label, then sets up the cancel and pay buttons. setItemData binds the fields to the row and
 * writes the texts. It then passes the state code to setOrderingState, which picks the label and
 * lets setButtonSate choose the button texts and visibility. Clicks go to a MeOrderingListener,
 * which must be registered through setMeOrderingListener before any button is pressed.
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

public class MeOrderingBusinessAdapter extends MLAdapterBase<MeOrderingData> {

    @BindView(R.id.item_me_ordering_tv_number) TextView tvNumber; // 订单编号
    @BindView(R.id.item_me_ordering_tv_date) TextView tvDate; //下单日期
    @BindView(R.id.item_me_ordering_tv_price) TextView tvPrice; //总价
    @BindView(R.id.item_me_ordering_tv_method) TextView tvMethod; //支付方式
    @BindView(R.id.item_me_ordering_tv_money) TextView tvMoney; //实付金额
    @BindView(R.id.item_me_ordering_tv_state) TextView tvState; //订单状态
    @BindView(R.id.item_me_ordering_btn_cancel) Button btnCancel;
    @BindView(R.id.item_me_ordering_btn_pay) Button btnPay;

    private MeOrderingListener orderingListener;

    public MeOrderingBusinessAdapter(Context context, int viewXmlId) {
        super(context, viewXmlId);
    }

    @Override
    protected void setItemData(View convertView, final MeOrderingData data, int position) {
        // Must come first, because every line below writes through the bound fields. Without it
        // they would still refer to the previously filled row, or be null on the first call.
        ButterKnife.bind(this, convertView);

        tvNumber.setText(null == data.kid ? "" : data.kid); //订单编号
        tvDate.setText(null == data.created ? "" : data.created); //下单日期
        // A null realmoney shows as "0", and the same value fills both the total and the
        // paid-amount fields.
        tvPrice.setText(null == data.realmoney ? "0" : data.realmoney); //总价
        tvMoney.setText(null == data.realmoney ? "0" : data.realmoney); //实付金额

        // Codes 2, 3 and 4 each get their own payment-method label, and code 1 gets an empty one.
        if (TextUtils.equals("2", data.paymethod)) {
            tvMethod.setText("微信支付"); //支付方式
        } else if (TextUtils.equals("3", data.paymethod)) {
            tvMethod.setText("支付宝支付");
        } else if (TextUtils.equals("4", data.paymethod)) {
            tvMethod.setText("余额支付");
        } else if (TextUtils.equals("1", data.paymethod)) {
            tvMethod.setText("");
        }

        /*
        0 取消
        1 待付款
        2 已支付
        3 待评价
        5 待取餐
        7 已完成
        8 申请退款
        9 已退款
        */
        final String orderState = data.orderstate;
        // Chooses the state label and the buttons. For example, state "5" shows the pay button
        // with the refund text and hides cancel.
        setOrderingState(orderState);

        // One pay button serves three actions, chosen by the captured state: "1" calls pay, "3"
        // calls evaluate, and "2" or "5" call unSubscribe. Any other state ignores the click. data
        // and orderState are final, so each handler reports its own row.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //待付款
                if (TextUtils.equals("1", orderState)) {
                    orderingListener.pay(data);
                } else if (TextUtils.equals("3", orderState)) {
                    orderingListener.evaluate(data);
                } else if (TextUtils.equals("2", orderState) || TextUtils.equals("5", orderState)) {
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

    /**
     * Handles states 0, 1, 2, 3, 5, 7, 8 and 9. State 1 shows both buttons, 2 and 5 get the refund
     * text, 3 gets the evaluate text, and the rest hide both buttons.
     */
    private void setOrderingState(String state) {
        if (TextUtils.equals("0", state)) { //取消
            tvState.setText("取消");
            setButtonSate(false, null);
        } else if (TextUtils.equals("1", state)) { //待付款
            tvState.setText("待付款");
            setButtonSate(true, null);
        } else if (TextUtils.equals("2", state)) { //已支付
            tvState.setText("已支付");
            setButtonSate(false, "　退款　");
        } else if (TextUtils.equals("3", state)) { //待评价
            tvState.setText("待评价");
            setButtonSate(false, "　评价　");
        } else if (TextUtils.equals("5", state)) { //待取餐
            tvState.setText("待取餐");
            setButtonSate(false, "　退款　");
        } else if (TextUtils.equals("7", state)) { //已完成
            tvState.setText("已完成");
            setButtonSate(false, null);
        } else if (TextUtils.equals("8", state)) { //申请退款
            tvState.setText("申请退款");
            setButtonSate(false, null);
        } else if (TextUtils.equals("9", state)) { //已退款
            tvState.setText("已退款");
            setButtonSate(false, null);
        }
    }

    /**
     * isAll shows both buttons with the cancel and pay texts. Otherwise a null btnState hides both
     * as INVISIBLE, which keeps their space in the row. A non-null btnState becomes the pay
     * button's text, and only that button is shown.
     */
    private void setButtonSate(boolean isAll, String btnState) {
        if (isAll) {
            btnCancel.setText("取消订单");
            btnPay.setText("支付订单");
            btnCancel.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
        } else {
            if (btnState == null) {
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.INVISIBLE);
            } else {
                if (TextUtils.equals("　评价　", btnState)) {
                    btnPay.setText(btnState);
                } else {
                    btnPay.setText(btnState);
                }
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.VISIBLE);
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
        void unSubscribe(MeOrderingData data); //退款
        void cancel(MeOrderingData data);    //取消订单
    }
}
