/*
 * Shows the wallet balance handed in as intent data and starts one of three other balance screens
 * from its buttons. It also listens on the default EventBus for String events, and the flag
 * "money" triggers a fresh member-info fetch whose result is cached and shown. Registration in
 * onCreate is paired with unregistration in onDestroy, so events stop reaching the activity once
 * it is destroyed.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.UserInfoDetailData;
import com.solsaza.pointhelp.service.MemberInfoService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeBalanceActivity extends BaseAct {

    @BindView(R.id.me_balance_tv_money)
    TextView tvMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_balance);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData(getIntentData());
    }

    /**
     * The intent data must be a String amount. Null leaves the view as the layout set it, and an
     * empty string shows ￥0.00. Any other value is parsed and formatted to two decimals, so "12.5"
     * becomes ￥12.50. A non-String value fails the cast, and a non-numeric string makes
     * parseDouble throw.
     */
    private void initData(Object object) {
        if(object!=null){
            String money = (String)object;
            if(TextUtils.isEmpty(money)){
                tvMoney.setText("￥0.00");
            }else{
                double money_double = Double.parseDouble(money);
                tvMoney.setText("￥"+ ToolsUtil.numCode(money_double,"0.00"));
            }

        }
    }


    @OnClick({R.id.me_balance_btn_detail,R.id.me_balance_btn_get,R.id.me_balance_tv_change})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.me_balance_tv_change://银行卡
                startAct(this,MeBalanceChangeActivity.class);
                break;
            case R.id.me_balance_btn_get://转出
                startAct(this,MeBalanceGetMoneyActivity.class);
                break;
            case R.id.me_balance_btn_detail://明细
                startAct(this,MeBalanceDetailActivity.class);
                break;

        }
    }

    /**
     * POSTING delivers the event on the thread that posted it. Only the "money" flag acts. The
     * refreshed member info is written to the disk cache and walletBalance is shown as it converts
     * to text, without the numCode formatting used in initData.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String flag) {
        if(TextUtils.equals("money",flag)){
            MemberInfoService.getMemberInfo(getApplicationContext()).CallBack(new MemberInfoService.MemberInfoListener() {
                @Override
                public void success(UserInfoDetailData userInfoDetailData) {
                    MLAppDiskCache.setUserInfoDetail(userInfoDetailData);
                    tvMoney.setText("￥"+userInfoDetailData.walletBalance);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
