/*
 * Runs the first step of password recovery. The code button checks the phone and requests an SMS
 * code; the next button sends phone and code to be checked. Both requests go through loadData with
 * CmService. When a code is sent, a TimeCount disables the code button for about a minute. When
 * the check returns "true", the screen opens ForgetNextActivity with the phone and closes.
 */
package com.solsaza.pointhelp.comment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
 * 忘记密码 1：验证手机号，通过后进入 ForgetNextActivity 设置新密码。
 */
public class ForgetActivity extends BaseAct {

    @BindView(R.id.forget_et_phone)
    EditText etPhone;
    @BindView(R.id.forget_et_code)
    EditText etCode;
    @BindView(R.id.forget_tv_code)
    TextView tvCode;

    /**
     * Null until the first code is sent; each successful send replaces it with a new countdown.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // Must follow setContentView, since the bound ids are looked up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.forget_tv_code)
    void getForgetCode() {
        String mobile = etPhone.getText().toString();
        if (ToolsUtil.checkNull(getAty(), mobile, R.string.register_please_input_account)) {
            return;
        }
        if (ToolsUtil.checkPhone(getAty(), mobile, R.string.please_input_right_phone)) {
            return;
        }
        requestFormCode(mobile);
    }

    @OnClick(R.id.forget_btn_next)
    void next() {
        String code = etCode.getText().toString();
        String mobile = etPhone.getText().toString();
        if (ToolsUtil.checkNull(getAty(), mobile, R.string.register_please_input_account)) {
            return;
        }
        if (ToolsUtil.checkNull(getAty(), code, R.string.register_please_input_code)) {
            return;
        }
        checkCode(code, mobile);
    }

    /**
     * 发送验证码（isreg 0：手机号须已注册）
     */
    private void requestFormCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("isreg", "0");
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.GET_SMS_CODE, map, String.class, CmService.getInstance());
        // Only a success callback is passed, and the button is disabled only inside it, so the
        // button stays usable until a send succeeds.
        loadData(this, null, requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                showMessage(getAty(), ToolsUtil.getResourceString(R.string.register_get_code_success));
                // The countdown is 59000 ms in steps of 1000 ms. The first tick shows about 59S,
                // the text counts down each second, and onFinish restores the button after roughly
                // 59 seconds.
                timeCount = new TimeCount(59000, 1000);
                tvCode.setEnabled(false);
                timeCount.start();
            }
        });
    }

    /**
     * 验证验证码，只有结果为 "true" 才进入下一步
     */
    private void checkCode(String code, final String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("mobile", mobile);
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.CHECK_SMS_CODE, map, String.class, CmService.getInstance());
        loadData(this, null, requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // String.valueOf turns a null result into "null". Any result other than exactly
                // "true" leaves the user on this screen with no message from this callback.
                if (TextUtils.equals("true", String.valueOf(obj))) {
                    // Finishing after starting the next step means back from ForgetNextActivity
                    // does not return to this screen.
                    startAct(ForgetActivity.this, ForgetNextActivity.class, mobile);
                    finish();
                }
            }
        });
    }

    /**
     * Inner class so it can reach tvCode and the activity's resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {// 倒计时，每秒调用一次onTick
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText(ToolsUtil.getResourceString(R.string.register_get_code_rest));
            tvCode.setEnabled(true);
            tvCode.setBackgroundColor(getResources().getColor(R.color.app_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setBackgroundColor(getResources().getColor(R.color.get_code_bg));
            // Integer division rounds down: 58700 ms left gives 58, shown as 58S.
            long time = millisUntilFinished / 1000;
            tvCode.setText(String.valueOf(time) + "S");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching tvCode after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = null;
        super.onDestroy();
    }
}
