/*
 * Second step of a password change: the user types the new password twice, and once both pass the
 * checks, UPDATE_PWD_BY_MOBILE is sent through CmService. The mobile number comes from the cached
 * user, read in onCreate. On a "true" reply the session is torn down and LoginActivity opens, so
 * the user must sign in again with the new password.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MeSettingModifyPswNextActivity
 * @Description: 修改密码第二步
 */

public class MeSettingModifyPswNextActivity extends BaseAct {

    @BindView(R.id.me_setting_modify_et_new)
    EditText etPsw1;
    @BindView(R.id.me_setting_modify_et_confirm)
    EditText etPsw2;

    /**
     * Set only from a non-empty cached mobile and otherwise null, in which case forgetPassword
     * sends nothing.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_modify_psw_next);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        UserData userData = MLAppDiskCache.getUser();
        if (userData != null){
            if(!TextUtils.isEmpty(userData.mobile)){
                mobile = userData.mobile;
            }
        }
    }

    @OnClick(R.id.me_setting_modify_btn_save)
    void confirm() {
        // Checks run in order: both fields non-empty, each at least 6 characters, then equal. The
        // first failure shows its message and stops; for example, "abc12" typed twice fails the
        // length check.
        String pwd1 = etPsw1.getText().toString();
        String pwd2 = etPsw2.getText().toString();
        if (ToolsUtil.checkNull(getAty(), pwd1, R.string.please_input_password)) {
            return;
        }

        if (ToolsUtil.checkNull(getAty(), pwd2, R.string.please_input_confirm_password)) {
            return;
        }

        if (pwd1.length() < 6){
            showMessage(getAty(),"密码不能少于6位");
            return;
        }

        if (pwd2.length() < 6){
            showMessage(getAty(),"密码不能少于6位");
            return;
        }

        if (!TextUtils.equals(pwd1,pwd2)){
            showMessage(getAty(),"两次密码不一致");
            return;
        }
        // pwd2 is sent; after the equality check it matches pwd1.
        forgetPassword(pwd2);
    }

    private void forgetPassword(String password) {
        // Without a mobile number the save button has no effect.
        if (!TextUtils.isEmpty(mobile)){
            Map<String, String> dataBody = new HashMap<>();
            dataBody.put("newpwd", password);
            dataBody.put("mobile", mobile);
            MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_PWD_BY_MOBILE, dataBody, String.class, CmService.getInstance());
            loadData(this, "", requestMessage, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object o) {
                    String result = (String) o;
                    if (TextUtils.equals("true",result)){
                        showMessage(getAty(),"修改成功~^_^");
                        // Teardown order: drop the cached user, clear the JPush alias (empty
                        // string) and tags (null), clear APP state, exit the app's activities
                        // through MLAppManager, then start the login screen.
                        MLAppDiskCache.cleanUser();
                        //清除推送标签和别名
                        JPushInterface.setAliasAndTags(MeSettingModifyPswNextActivity.this, "", null);
                        APP.clean();
                        MLAppManager.getAppManager().AppExit(MeSettingModifyPswNextActivity.this);
                        startAct(getAty(),LoginActivity.class);
                    }else{
                        // Any reply other than "true", including null, is shown as a failure.
                        showMessage(getAty(),"修改失败！");
                    }
                }
            });
        }
    }
}
