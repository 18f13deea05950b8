/*
 * Signs a user in: login reads the account and password, requires a non-empty password, and
 * requestLogin posts both to the login service. On success the returned user is cached with the
 * entered password, and the token and ids go into the APP state. Push alias and tags are set from
 * the user's mobile and place names, and the home screen then replaces this one. The register and
 * forget links open their own screens.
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

public class LoginActivity extends BaseAct {

    @BindView(R.id.login_et_account)
    EditText etAccount;
    @BindView(R.id.login_et_password)
    EditText etPsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

    }


    @OnClick(R.id.login_tv_register)
    void register() {
        startAct(this, RegisterActivity.class);
    }

    @OnClick(R.id.login_tv_forget)
    void forget() {
        startAct(this, ForgetActivity.class);
    }

    @OnClick(R.id.login_btn_login)
    void login() {
        String account = etAccount.getText().toString();
        String password = etPsw.getText().toString();

        // Only the password is checked for emptiness; an empty account is still sent as the mobile
        // value.
        if (ToolsUtil.checkNull(getAty(), password, R.string.please_input_password))
            return;
        requestLogin(account, password);

    }

    /**
     * 登录
     */
    private void requestLogin(final String account, final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("pwd", password);
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.LOGIN, map, UserData.class, CmService.getInstance());

        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                UserData userData = (UserData) obj;
                // The typed password is set on the response object before caching, so the cached
                // user carries it.
                userData.password=password;
                MLAppDiskCache.setUser(userData);
                APP.setToken(userData.token);
                APP.setMkid(userData.kid);

                showMessage(LoginActivity.this, "登录成功~^_^");
                // The village and committee ids are stored only when non-empty, so an empty value
                // leaves any earlier APP value in place.
                if (!TextUtils.isEmpty(userData.villagekid)) {
                    APP.setVillageKid(userData.villagekid);
                }
                if (!TextUtils.isEmpty(userData.committeekid)) {
                    APP.setCommKid(userData.committeekid);
                }
                // This is a HashSet, so duplicate names collapse: a village and committee with the
                // same name yield one tag. When all three names are empty the set is empty.
                Set<String> set = new HashSet<>();
                if (!TextUtils.isEmpty(userData.village)) {
                    set.add(userData.village);
                    APP.setVillageName(userData.village);
                }
                if (!TextUtils.isEmpty(userData.committee)) {
                    set.add(userData.committee);
                }
                if (!TextUtils.isEmpty(userData.station)) {
                    set.add(userData.station);
                }
                // The alias is the mobile from the response, not the typed account.
                JPushInterface.setAliasAndTags(LoginActivity.this.getAty(), userData.mobile, set, null);
                startAct(LoginActivity.this, HomeMainActivity.class);
                finish();
            }
        });
    }
}
