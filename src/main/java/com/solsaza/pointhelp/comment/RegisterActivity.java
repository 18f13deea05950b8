/*
 * Handles the first registration step: the phone number, the SMS code and the agreement box.
 * Tapping the code label asks the server to send a code and starts a countdown that locks the
 * label. Tapping next checks the inputs and the agreement, has the server verify the code, then
 * opens RegisterNextActivity with the phone number and closes this screen.
 */
package com.solsaza.pointhelp.comment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.service.CmService;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册 1
 */

public class RegisterActivity extends BaseAct {

    @BindView(R.id.register_et_phone)
    EditText etPhone;
    @BindView(R.id.register_et_code)
    EditText etCode;
    @BindView(R.id.register_tv_code)
    TextView tvCode;
    @BindView(R.id.register_ck_agreement)
    CheckBox ckAgreement;

    /**
     * Stays null until a code request succeeds, and is replaced on each later successful request.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.register_btn_next)
    void next() {
        String code = etCode.getText().toString();
        String phone = etPhone.getText().toString();
        // The checks run in this order: the phone must pass checkNull, then the code, then the
        // agreement box. Each check stops the flow on failure. The phone format is only checked in
        // getCode.
        if (!ToolsUtil.checkNull(getAty(), phone, R.string.register_please_input_account)) {
            if (!ToolsUtil.checkNull(getAty(), code, R.string.register_please_input_code)) {
                if (!ckAgreement.isChecked()) {
                    showMessageWarning(getAty(),
                            ToolsUtil.getResourceString(R.string.please_agreement));
                    return;
                }
                checkCode(code,phone);
            }
        }
    }

    @OnClick(R.id.register_tv_code)
    void getCode() {
        String phone = etPhone.getText().toString();
        if (!ToolsUtil.checkNull(getAty(), phone, R.string.register_please_input_account)) {
            // A code is requested only when the phone passes both the empty check and the format
            // check.
            if (!ToolsUtil.checkPhone(getAty(), phone, R.string.please_input_right_phone)) {
                requestFormCode(phone);
            }
        }
    }

    @OnClick({R.id.register_lr_agreement, R.id.register_tv_agreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_lr_agreement:
                // Tapping the row around the checkbox toggles the box too.
                ckAgreement.setChecked(!ckAgreement.isChecked());
                break;
            case R.id.register_tv_agreement:
                //跳转页面显示用户使用说明
                startAct(this, UserAgreementActivity.class);
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkCode(final String code, final String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("mobile", mobile);
        // The response is read as a Boolean, but the success callback never looks at it. Reaching
        // success is enough to move on.
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.CHECK_SMS_CODE, map, Boolean.class, CmService.getInstance());
        loadData(this, null, requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // The phone number is passed as the intent data that RegisterNextActivity.initData
                // reads back as its mobile.
                startAct(RegisterActivity.this, RegisterNextActivity.class, mobile);
                finish();
            }
        });
    }

    /**
     * 发送表单验证码
     */
    private void requestFormCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("isreg", "1");
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.GET_SMS_CODE, map, String.class, CmService.getInstance());
        loadData(this, null, requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                showMessage(RegisterActivity.this,
                        ToolsUtil.getResourceString(R.string.register_get_code_success));
                // Runs for 59 seconds and ticks each second. The label stays unclickable until
                // onFinish makes it clickable again.
                timeCount = new TimeCount(59000, 1000);
                tvCode.setClickable(false);
                timeCount.start();
            }
        });
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvCode.setText(R.string.register_get_code_rest);
            tvCode.setClickable(true);
            tvCode.setBackgroundColor(getResources().getColor(R.color.app_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvCode.setBackgroundColor(getResources().getColor(R.color.get_code_bg));
            // Integer division drops the fraction. For example, 58999 ms left shows as "58S".
            long time = millisUntilFinished / 1000;
            String strTime = String.valueOf(time) + "S";
            tvCode.setText(strTime);
        }
    }

    @Override
    protected void onDestroy() {
        // Only a timer from a successful request exists. Calling onFinish here restores the
        // label's text, clickability and colour.
        if (timeCount != null)
            timeCount.onFinish();
        timeCount = null;
        super.onDestroy();
    }
}
