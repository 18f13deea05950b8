/*
 * Shows the detail of a repair order in state "0" or "1", received as intent data, and lets the
 * user cancel the order while it is pending. onCreate stores the intent object in mDetailData
 * before initView fills the views from it. The state decides between a closed label with no cancel
 * button and a pending label with one. A cancel click sends the order kid and the cached user's
 * mobile to the server, and closes the screen when the reply is "true".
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
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeFixServiceDetailData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：维修订单详情（未分配）
 */

public class MeFixServiceNoAllotActivity extends BaseAct {
    @BindView(R.id.me_fix_detail_no_tv_number)
    TextView tvNumber;
    @BindView(R.id.me_fix_detail_no_tv_date)
    TextView tvDate;
    @BindView(R.id.me_fix_detail_no_tv_state)
    TextView tvState;
    @BindView(R.id.me_fix_detail_no_tv_type)
    TextView tvType;
    @BindView(R.id.me_fix_detail_no_tv_issue)
    TextView tvIssue;
    @BindView(R.id.me_fix_detail_no_tv_people)
    TextView tvPeople;
    @BindView(R.id.me_fix_detail_no_btn_cancel)
    Button btnCancel;
    @BindView(R.id.me_fix_detail_no_ll_date)
    LinearLayout llDate;
    @BindView(R.id.me_fix_detail_no_tv_yuyue)
    TextView tvYuyue;

    /**
     * Order detail passed from the list screen; it stays null when no intent data was given.
     */
    private MeFixServiceDetailData mDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_fix_service_no_allot);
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
        // The appointment row is hidden when yuyuedate is null or empty; otherwise its value is
        // shown in tvYuyue.
        if (TextUtils.isEmpty(mDetailData.yuyuedate)) {
            llDate.setVisibility(View.GONE);
        } else {
            llDate.setVisibility(View.VISIBLE);
            tvYuyue.setText(mDetailData.yuyuedate);
        }

        tvDate.setText(mDetailData.created == null ? "" : mDetailData.created);
        tvIssue.setText(mDetailData.content == null ? "" : mDetailData.content);
        tvNumber.setText(mDetailData.kid == null ? "" : mDetailData.kid);
        // Shows name here, where the assigned-order screen shows servicename.
        tvPeople.setText(mDetailData.name == null ? "" : mDetailData.name);
        tvType.setText(mDetailData.typename == null ? "" : mDetailData.typename);

        //订单状态（0已关闭或1待受理，2已分配，3已维修，4已支付，5已完成）
        if (TextUtils.equals("0", mDetailData.state)) {
            // Only the exact "0" counts as closed; "1" and any other value, including null, show
            // "待受理" with the cancel button.
            tvState.setText("关闭");
            btnCancel.setVisibility(View.GONE);
        } else {
            tvState.setText("待受理");
            btnCancel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.me_fix_detail_no_btn_cancel)
    void cancel() {
        // isShown is false while the button or any of its parents is hidden, so such a click sends
        // no request.
        if (btnCancel.isShown()) {
            updateOrerStateByKid();
        }
    }

    /**
     * Sends the cancel request with the order kid and the cached user's mobile; with no cached
     * user, nothing is sent.
     */
    private void updateOrerStateByKid() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null) {
            Map<String, String> map = new HashMap<>();
            map.put("kid", mDetailData.kid);
            map.put("mobile", userData.mobile);
            MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_ORDER_STATE_BY_KID, map, String.class, MeService.getInstance());
            loadData(this, "", request, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    String data = (String) result;
                    // Only the exact string "true" confirms the cancellation; any other reply
                    // leaves the screen open and shows no message.
                    if (TextUtils.equals("true", data)) {
                        showMessage(getAty(), "取消成功");
                        finish();
                    }
                }
            });
        }
    }
}
