/*
 * Sets a new password for the phone number passed in from the previous screen. onCreate binds the
 * two password fields and reads the number from the intent data into mobile. confirm validates
 * both entries, and forgetPassword then sends the update request. On a "true" reply the login
 * screen opens and this one finishes.
 */
package com.solsaza.pointhelp.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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

public class ForgetNextActivity extends BaseAct {


    @BindView(R.id.forget_et_psw1)
    EditText etPsw1;
    @BindView(R.id.forget_et_psw2)
    EditText etPsw2;
    /**
     * The phone number whose password is reset; it stays null when no intent data was passed.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_next);
        ButterKnife.bind(this);
        initData(getIntentData());

    }

    /**
     * Leaves mobile unchanged when intentData is null; a non-null value must be a String or the
     * cast throws.
     */
    private void initData(Object intentData) {
        if (intentData != null) {
            mobile = (String) intentData;
        }
    }

    @OnClick(R.id.forget_btn_confirm)
    void confirm() {
        // Reads the intent data again if mobile is still empty, giving a missing number a second
        // chance before the request is built.
        if (TextUtils.isEmpty(mobile)) {
            initData(getIntentData());
        }
        String password = etPsw1.getText().toString();
        String confirmPsw = etPsw2.getText().toString();
        if (ToolsUtil.checkNull(getAty(), password, R.string.please_input_password))
            return;
        if (ToolsUtil.checkNull(getAty(), confirmPsw, R.string.please_input_confirm_password))
            return;
        // Checks run in order and the first failure returns: empty fields, then length, then
        // equality. For example, "12345" (5 characters) is rejected before the two entries are
        // compared.
        if (password.length() <6) {
            showMessage(getAty(),"密不能少于6位");
            return;
        }
        if (!TextUtils.equals(password, confirmPsw)) {
            showMessage(getAty(),"两次密码不一致");
            return;
        }
        // confirmPsw equals password at this point, so sending either gives the same value.
        forgetPassword(confirmPsw ,mobile);

    }

    /**
     * 忘记密码
     */
    private void forgetPassword(String newPassword,String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("newpwd",newPassword);
        map.put("mobile", mobile);
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType
                .UPDATE_PWD_BY_MOBILE, map, String.class, CmService.getInstance());
        loadData(this, null, requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                String result = (String) obj;
                // Only the exact string "true" navigates; any other result leaves the screen open
                // with no message from this callback.
                if (TextUtils.equals("true",result)) {
                    showMessage(ForgetNextActivity.this,"修改成功~^_^");
                    startAct(ForgetNextActivity.this, LoginActivity.class);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
