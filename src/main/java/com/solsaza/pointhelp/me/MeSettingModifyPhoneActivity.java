/*
 * Changes the logged-in user's phone number. Tapping the code button checks the entered number,
 * asks the server for an SMS code and, on success, starts a 59-second countdown on the button.
 * Saving checks that the number and code are filled in and sends them with the cached user's kid.
 * When the reply is "true", the stored user data and push alias are cleared and the login screen
 * is started.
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

import cn.bc.base.APP;
import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.bc.utils.MLAppDiskCache;
import cn.jpush.android.api.JPushInterface;
import cn.ml.base.utils.MLAppManager;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.MeService;

import java.util.HashMap;
import java.util.Map;

public class MeSettingModifyPhoneActivity extends BaseAct {

    @BindView(R.id.me_setting_modify_phone_et_phone)
    EditText etPhone;
    @BindView(R.id.me_setting_modify_phone_et_code)
    EditText etCode;
    @BindView(R.id.me_setting_modify_phone_tv_code)
    TextView tvCode;

    /**
     * A new timer is created for each successful code request. It is null until then and is set
     * back to null in onDestroy.
     */
    private TimeCount timeCount;//定义计时类对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_modify_phone);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.me_setting_modify_phone_tv_code)
    void getForgetCode() {
        String account = etPhone.getText().toString();
        // A true result means the input failed the check, so the method stops here. Only a number
        // that passes both checks is sent.
        if (ToolsUtil.checkNull(getAty(), account, R.string.register_please_input_account)) {
            return;
        }
//      手机号码校验
        if (ToolsUtil.checkPhone(getAty(), account, R.string.please_input_right_phone)) {
            return;
        }

        requestFormCode(account);
    }

    /**
     * 发送验证码
     *
     * @param account
     */
    private void requestFormCode(String account) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        // The reply is parsed as Boolean, but only the arrival of the reply is used.
        map.put("isreg", "1");

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.GET_SMS_CODE, map, Boolean.class, CmService.getInstance());

        loadData(this, null, message,
                new IHttpResultSuccess() {
                    @Override
                    public void success(MLHttpType.RequestType type, Object obj) {
                        showMessage(getAty(), ToolsUtil.getResourceString(R.string.register_get_code_success));
                        // 59 000 ms ticking every 1000 ms. Integer division in onTick floors the
                        // remaining time, so 58 400 ms left shows as "58S".
                        timeCount = new TimeCount(59 * 1000, 1000);
                        // The button stays unclickable until onFinish restores it, so no second
                        // code can be requested during the countdown.
                        tvCode.setClickable(false);
                        timeCount.start();
                    }
                }
        );
    }

    @OnClick(R.id.me_setting_modify_phone_btn_save)
    void save() {
        String code = etCode.getText().toString();
        String phone = etPhone.getText().toString();

        if (ToolsUtil.checkNull(getAty(), phone, R.string.register_please_input_account)) {
            return;
        }

        if (ToolsUtil.checkNull(getAty(), code, R.string.register_please_input_code)) {
            return;
        }

        // 修改手机号
        updateMobileByKid(phone, code);

    }

    /**
     * 修改手机号
     *
     * @param phone
     * @param code
     */
    private void updateMobileByKid(String phone, String code) {
        // Without a cached user, nothing is sent.
        UserData userData = MLAppDiskCache.getUser();

        if (null != userData) {
            Map<String, String> map = new HashMap<>();
            map.put("memberkid", userData.kid);
            map.put("mobile", phone);
            map.put("code", code);

            MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_MOBILE_BY_KID, map, String.class, MeService.getInstance());

            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType type, Object obj) {
                    String result = (String) obj;
                    // Only the exact string "true" counts as success. Any other reply leaves the
                    // user data in place and the screen open.
                    if (TextUtils.equals("true", result)) {

                        showMessage(getAty(), "修改成功");

                        //清除用户信息
                        MLAppDiskCache.cleanUser();
                        APP.clean();
                        //清除推送别名和标签
                        JPushInterface.setAliasAndTags(MeSettingModifyPhoneActivity.this, "", null);
                        MLAppManager.getAppManager().AppExit(MeSettingModifyPhoneActivity.this);
                        //去登录页
                        startAct(MeSettingModifyPhoneActivity.this, LoginActivity.class);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks. onFinish is then called directly to restore the button's
        // text, clickability and colour.
        if (null != timeCount) {
            timeCount.cancel();
            timeCount.onFinish();
        }
        timeCount = null;
        super.onDestroy();
    }

    /**
     * Inner class so its callbacks can reach tvCode and the activity's resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvCode.setText(ToolsUtil.getResourceString(R.string.register_get_code_rest));
            tvCode.setClickable(true);
            tvCode.setBackgroundColor(getResources().getColor(R.color.app_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvCode.setBackgroundColor(getResources().getColor(R.color.get_code_bg));
            long time = millisUntilFinished / 1000;
            String strTime = String.valueOf(time) + "S";
            tvCode.setText(strTime);
        }
    }
}
