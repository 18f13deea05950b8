/*
 * First step of a password change: the user enters a phone number, requests an SMS code, types the
 * code and the old password, and on success moves on to MeSettingModifyPswNextActivity. Pressing
 * next chains two requests: CHECK_SMS_CODE through CmService, and only if it answers "true",
 * CHECK_MEMBER_PWD through MeService with the cached user's kid. The code button and TimeCount
 * share tvCode. A successful code request disables the button and starts a 59-second countdown,
 * and onFinish enables it again. The click handlers rely on setContentView and ButterKnife.bind
 * having run in onCreate.
 */
package com.solsaza.pointhelp.me;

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
import cn.bc.utils.MLAppDiskCache;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.MeService;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MeSettingModifyPswActivity
 * @Description: 修改密码第一步
 */

public class MeSettingModifyPswActivity extends BaseAct {

    @BindView(R.id.me_setting_modify_et_phone)
    EditText etPhone;
    @BindView(R.id.me_setting_modify_et_code)
    EditText etCode;
    @BindView(R.id.me_setting_modify_tv_code)
    TextView tvCode;
    @BindView(R.id.me_setting_modify_et_old)
    EditText etOld;

    /**
     * Created anew on each successful code request and null until then; onDestroy reads it.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_modify_psw);
        // Binding must follow setContentView, because the generated binding looks up views in the
        // inflated layout and fills the @BindView fields that every handler below uses.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.me_setting_modify_tv_code)
    void getForgetCode() {
        // The empty check runs before the format check, and a true result from either ToolsUtil
        // check ends the click without sending a request.
        String mobile = etPhone.getText().toString();
        if (ToolsUtil.checkNull(getAty(), mobile, R.string.register_please_input_account)) {
            return;
        }
        if (ToolsUtil.checkPhone(getAty(), mobile, R.string.please_input_right_phone)) {
            return;
        }

        requestFormCode(mobile);


    }

    private void requestFormCode(String mobile) {
        Map<String, String> dataBody = new HashMap<>();

        dataBody.put("mobile", mobile);
        // isreg is fixed at "0" for this flow; the success callback never reads the reply body.
        dataBody.put("isreg", "0");

        MLHttpRequestMessage requestMsg = new MLHttpRequestMessage(MLHttpType.RequestType.GET_SMS_CODE, dataBody, Boolean.class, CmService.getInstance());

        loadData(this, null, requestMsg, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                showMessage(getAty(), ToolsUtil.getResourceString(com.solsaza.pointhelp.R.string.register_get_code_success));

                // 59000 ms counted in 1000 ms steps; onTick shows the remaining whole seconds
                // until onFinish restores the label.
                timeCount = new TimeCount(59000, 1000);
                // The button stays disabled until onFinish, so no second code can be requested
                // while the countdown runs.
                tvCode.setEnabled(false);
                timeCount.start();
            }
        });

    }

    @OnClick(R.id.me_setting_modify_btn_next)
    void next() {
        // All three fields must be non-empty, checked in the order phone, code, old password; the
        // phone format is not checked again here.
        String mCode = etCode.getText().toString();
        String phone = etPhone.getText().toString();
        String psw1 = etOld.getText().toString();
        if (ToolsUtil.checkNull(getAty(), phone, R.string.register_please_input_account)) {
            return;
        }
        if (ToolsUtil.checkNull(getAty(), mCode, R.string.register_please_input_code)) {
            return;
        }
        if (ToolsUtil.checkNull(getAty(), psw1, R.string.please_input_old)) {
            return;
        }
        checkCode(psw1, mCode, phone);

    }

    private void checkCode(final String old, String code, String mobile) {
        Map<String, String> dataBody = new HashMap<>();
        dataBody.put("code", code);
        dataBody.put("mobile", mobile);
        MLHttpRequestMessage requestMsg = new MLHttpRequestMessage(MLHttpType.RequestType.CHECK_SMS_CODE, dataBody, Boolean.class, CmService.getInstance());
        loadData(this, null, requestMsg, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {
                // String.valueOf turns the reply into text such as "true" or "false". Any reply
                // other than "true" leaves the user on this screen, and this callback shows no
                // message.
                String result = String.valueOf(data);
                if (TextUtils.equals("true",result)){
                    // The old password is checked only after the SMS code passes. The parameter
                    // old is final so the anonymous callback can capture it.
                    checkMemberPwd(old);
                }
            }
        });
    }

    private void checkMemberPwd(String oldPwd) {
        UserData userData = MLAppDiskCache.getUser();
        // With no cached user nothing is sent, and the click has no visible effect.
        if (userData != null){
            Map<String,String> dataBody = new HashMap<>();
            dataBody.put("memberkid",userData.kid);
            dataBody.put("oldpwd",oldPwd);
            MLHttpRequestMessage requestMsg = new MLHttpRequestMessage(MLHttpType.RequestType.CHECK_MEMBER_PWD,dataBody,String.class,MeService.getInstance());
            loadData(this, "", requestMsg, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                    String result = (String)data;
                    if (TextUtils.equals("true",result)){
                        // On "true" the next step opens and this activity finishes, so Back from
                        // the next step does not return here.
                        startAct(getAty(), MeSettingModifyPswNextActivity.class);
                        finish();
                    }
                }
            });
        }
    }


    /**
     * Inner, non-static class, so it can reach tvCode and getResources of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {// 倒计时，每秒调用一次onTick
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText(ToolsUtil.getResourceString(com.solsaza.pointhelp.R.string.register_get_code_rest));
            tvCode.setEnabled(true);
            tvCode.setBackgroundColor(getResources().getColor(com.solsaza.pointhelp.R.color.app_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The waiting background is set again on every tick; onFinish switches it back to
            // app_btn.
            tvCode.setBackgroundColor(getResources().getColor(com.solsaza.pointhelp.R
                    .color.get_code_bg));
            // Integer division truncates; for example, 42300 ms left gives 42 and the label "42S".
            long time = millisUntilFinished / 1000;
            String strTime = String.valueOf(time) + "S";

            tvCode.setText(strTime);
        }
    }

    @Override
    protected void onDestroy() {
        // The reset through onFinish runs only if a countdown was started at least once; the field
        // is then cleared.
        if (timeCount != null) {
            timeCount.onFinish();
        }
        timeCount = null;
        super.onDestroy();
    }
}
