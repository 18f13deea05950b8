/*
 * Shows the amount and batch number of the order just paid, read from APP.MONEY and
 * APP.ORDER_NUMBER, which MealOrderingPayActivity set when the order was saved. It also offers a
 * button to view orders.
 */
package com.solsaza.pointhelp.home.meal;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.APP;
import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.me.MeOrderingActivity;

/**
 * 说明：订餐支付成功
 */
public class MealOrderingPayResultActivity extends BaseAct {

    @BindView(R.id.meal_ordering_pay_result_tv_number)
    TextView tvNumber;//订单编号
    @BindView(R.id.meal_ordering_pay_result_tv_money)
    TextView tvMoney;//金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_ordering_pay_result);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Html.fromHtml renders the font tag, so only the amount is shown in red.
        tvMoney.setText(Html.fromHtml(String.format("金额：<font color=\"#FF0000\">￥%s</font>", APP.MONEY)));
        tvNumber.setText("批次号：" + APP.ORDER_NUMBER);
    }

    /**
     * 查看订餐
     */
    @OnClick(R.id.meal_ordering_pay_result_btn_order)
    void order() {
        // Opens MeOrderingActivity without finishing this screen.
        startAct(this, MeOrderingActivity.class);
    }

}
