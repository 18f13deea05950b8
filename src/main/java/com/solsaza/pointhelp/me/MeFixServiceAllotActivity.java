/*
 * Shows the detail of a repair order in a state past "0" and "1", received as intent data, with a
 * button whose label decides the next screen. onCreate binds the views, stores the intent object
 * in mDetailData and then fills the views from it, so initView relies on initData having set the
 * field first. The state code picks the status text and whether the button is shown. pay() then
 * reads the button's text to choose between the payment screen and the evaluation screen, and
 * finishes this screen either way.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.home.fix.FixServiceEvaluateActivity;
import com.solsaza.pointhelp.model.MeFixServiceDetailData;

/**
 * 功能：维修订单详情（已分配）
 */

public class MeFixServiceAllotActivity extends BaseAct {
    @BindView(R.id.me_fix_detail_tv_number)
    TextView tvNumber;
    @BindView(R.id.me_fix_detail_tv_date)
    TextView tvDate;
    @BindView(R.id.me_fix_detail_tv_sate)
    TextView tvState;
    @BindView(R.id.me_fix_detail_tv_business)
    TextView tvBusiness;
    @BindView(R.id.me_fix_detail_tv_people)
    TextView tvPeople;
    @BindView(R.id.me_fix_detail_tv_type)
    TextView tvType;
    @BindView(R.id.me_fix_detail_tv_issue)
    TextView tvIssue;
    @BindView(R.id.me_fix_detail_tv_phone)
    TextView tvPhone;
    @BindView(R.id.me_fix_detail_tv_price)
    TextView tvPrice;
    @BindView(R.id.me_fix_detail_btn_pay)
    Button btnPay;
    @BindView(R.id.me_fix_detail_ll_date)
    LinearLayout llDate;

    /**
     * Order detail passed from the list screen; it stays null when no intent data was given.
     */
    private MeFixServiceDetailData mDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_fix_service_allot);
        ButterKnife.bind(this);
        initData(getIntentData());
        initView();
    }

    private void initData(Object intentData) {
        if (intentData != null) {
            mDetailData = (MeFixServiceDetailData) intentData;
        }
    }

    private void initView() {
        tvDate.setText(mDetailData.created == null ? "" : mDetailData.created);
        tvIssue.setText(mDetailData.content == null ? "" : mDetailData.content);
        tvNumber.setText(mDetailData.kid == null ? "" : mDetailData.kid);
        tvPeople.setText(mDetailData.servicename == null ? "" : mDetailData.servicename);
        tvType.setText(mDetailData.typename == null ? "" : mDetailData.typename);

        // The appointment row is hidden when yuyuedate is null or empty; otherwise its value is
        // shown in tvPhone.
        if (TextUtils.isEmpty(mDetailData.yuyuedate)) {
            llDate.setVisibility(View.GONE);
        } else {
            llDate.setVisibility(View.VISIBLE);
            tvPhone.setText(mDetailData.yuyuedate);
        }

        tvBusiness.setText(mDetailData.sellername == null ? "" : mDetailData.sellername);
        // A null money value or the exact string "0" shows "待评估" instead of a price; a value such
        // as "0.00" does not match and is shown as it is.
        if (mDetailData.money != null && !TextUtils.equals("0", mDetailData.money)){
            tvPrice.setText(mDetailData.money);
        }else{
            tvPrice.setText("待评估");
        }

        //订单状态（0已关闭或1待受理，2已分配，3已维修，4已支付，5已完成）
        if (TextUtils.equals("2",mDetailData.state)){
            tvState.setText("已分配");
        }else if (TextUtils.equals("3",mDetailData.state)){
            tvState.setText("已维修");
            // State "3" shows the button with its existing label, which pay() compares against
            // "支付订单".
            btnPay.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("4",mDetailData.state)){
            tvState.setText("已支付");
            // The new label does not equal "支付订单", so a click takes pay()'s other branch and opens
            // the evaluation screen with the order kid.
            btnPay.setText("反馈信息");
            btnPay.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals("5",mDetailData.state)){
            // For state "5" or any value not listed, the button keeps its layout visibility; an
            // unlisted value also leaves tvState unchanged.
            tvState.setText("已完成");
        }
    }

    @OnClick(R.id.me_fix_detail_btn_pay)
    void pay(){
        // The visible label, not the order state, selects the branch. Exactly "支付订单" opens
        // MeFixServicePayActivity with the whole detail; any other text opens
        // FixServiceEvaluateActivity with only the kid.
        String toPay = btnPay.getText().toString();
        if (TextUtils.equals("支付订单",toPay)){
            startAct(this,MeFixServicePayActivity.class,mDetailData);
            // Finishing here removes this detail screen, so going back from the next screen does
            // not return to it.
            finish();
        }else{
            startAct(this,FixServiceEvaluateActivity.class,mDetailData.kid);
            finish();
        }
    }
}
