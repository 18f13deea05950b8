/*
 * Handles the second registration step. It receives the phone number from the first step and takes
 * a password typed twice. Once the passwords agree, it registers the account and then logs in with
 * the same credentials. On login it caches the user, the token and the kids from the response,
 * registers push alias and tags, and opens the home screen.
 */
package com.solsaza.pointhelp.comment;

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
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CmService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 注册 2
 */

public class RegisterNextActivity extends BaseAct {
    @BindView(R.id.register_et_psw1)
    EditText etPsw1;
    @BindView(R.id.register_et_psw2)
    EditText etPsw2;
    /**
     * Set only from the intent data. It may still be empty when confirm runs, so confirm reads the
     * intent again.
     */
    private String mobile;//注册手机号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        ButterKnife.bind(this);
        initData(getIntentData());
    }

    /**
     * The intent data is cast to a String. When there is no data, the current mobile is kept.
     */
    private void initData(Object intentData) {
        if (intentData != null) {
            mobile = (String) intentData;
        }
    }

    @OnClick(R.id.register_btn_confirm)
    void confirm() {
        //如果用户名为空再次赋值
        if (TextUtils.isEmpty(mobile)) {
            initData(getIntentData());
        }
        final String password = etPsw1.getText().toString();
        String confirmPsw = etPsw2.getText().toString();
        if (!ToolsUtil.checkNull(getAty(), password, R.string.please_input_password)) {
            if (!ToolsUtil.checkNull(getAty(), confirmPsw, R.string.please_input_confirm_password)) {
                // Both entries must be at least 6 characters before they are compared. For
                // example, "12345" fails here even if both fields match.
                if (password.length() < 6) {
                    showMessage(getAty(), "密码不能少于6位");
                } else if (confirmPsw.length() < 6) {
                    showMessage(getAty(), "密码不能少于6位");
                } else if (!TextUtils.equals(password, confirmPsw)) {
                    showMessage(getAty(), "两次密码不一致");
                } else {
                    // confirmPsw equals password at this point, so either one could be sent.
                    registerAccount(mobile, confirmPsw);
                }
            }
        }
    }

    /**
     * 注册账号
     */
    private void registerAccount(final String mobile, final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pwd", password);
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.REGISTER_ACCOUNT,
                map, UserData.class, CmService.getInstance());
        loadData(this, null, requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // Registration is followed straight away by login with the same mobile and
                // password. The registration response object is not used.
                requestLogin(mobile, password);
            }
        });
    }

    /**
     * 登录
     */
    private void requestLogin(final String account, final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);//登录账户名
        map.put("pwd", password);//登录密码
        MLHttpRequestMessage requestMessage = new MLHttpRequestMessage(MLHttpType.RequestType.LOGIN,
                map, UserData.class, CmService.getInstance());
        loadData(this, "", requestMessage, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                UserData data = (UserData) obj;
                // The plain password is set on the user object before it is cached.
                data.password = password;
                //存储用户
                MLAppDiskCache.setUser(data);
                //存储token
                APP.setToken(data.token);
                //设置MKid
                APP.setMkid(data.kid);
                //设置小区kid
                if (!TextUtils.isEmpty(data.villagekid))
                    APP.setVillageKid(data.villagekid);
                if (!TextUtils.isEmpty(data.committeekid))
                    APP.setCommKid(data.committeekid);
                //设置tag 标签 别名
                Set<String> stringSet = new HashSet<>();
                if (!TextUtils.isEmpty(data.village)) {
                    stringSet.add(data.village);
                    APP.setVillageName(data.village);
                }
                if (!TextUtils.isEmpty(data.committee)) {
                    stringSet.add(data.committee);
                }
                if (!TextUtils.isEmpty(data.station)) {
                    stringSet.add(data.station);
                }
                //消息推送
                JPushInterface.setAliasAndTags(getAty(), data.mobile, stringSet, null);
                //跳转首页
                startAct(RegisterNextActivity.this, HomeMainActivity.class, "completeInfo");

                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
