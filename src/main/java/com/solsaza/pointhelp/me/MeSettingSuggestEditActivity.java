/*
 * Online feedback form with two buttons handled by one click method that switches on the view id.
 * Submit validates name, phone and content, then sends ADD_FEED_BACK through MeService. A "1"
 * reply posts the EventBus string "suggest", so MeSettingSuggestActivity reloads its list, and
 * then closes this screen. The call button looks up a platform parameter with FIND_PARAM_BY_KID
 * and opens the dialer with its value.
 */
package com.solsaza.pointhelp.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.MeService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: MeSettingSuggestEditActivity
 * @Description: 在线反馈
 */

public class MeSettingSuggestEditActivity extends BaseAct {

    @BindView(R.id.me_setting_suggest_edit_et_name)
    EditText etName;
    @BindView(R.id.me_setting_suggest_edit_et_phone)
    EditText etPhone;
    @BindView(R.id.me_setting_suggest_edit_et_content)
    EditText etContent;

   /**
    * Filled from the parameter lookup just before dialing; nothing else in this class reads it.
    */
   private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting_suggest_edit);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.me_setting_suggest_edit_btn_submit,R.id.me_setting_suggest_edit_btn_call})
    void OnClick(View view){
        switch (view.getId()){
            case R.id.me_setting_suggest_edit_btn_submit:
                String name = etName.getText().toString();
                String mobile = etPhone.getText().toString();
                String content = etContent.getText().toString();
                // Validation order: name, phone non-empty, phone format, then content. A true
                // result from any ToolsUtil check ends the click without sending.
                if (ToolsUtil.checkNull(this,name,R.string.please_input_name)){
                    return;
                }
                if (ToolsUtil.checkNull(this,mobile,R.string.please_input_phone_mobile)){
                    return;
                }
                if (ToolsUtil.checkPhone(this,mobile,"请输入正确的手机号")){
                    return;
                }
                if (ToolsUtil.checkNull(this,content,R.string.please_input_content)){
                    return;
                }

                addFreedback(name,mobile,content);
                break;
            case R.id.me_setting_suggest_edit_btn_call:
                // The number is fetched from the server on every click rather than stored in the
                // app.
                findparambykid("k20160727112346XrsbSkmT");//平台公用客服电话编号

                break;
            default:
                break;
        }
    }

    private void addFreedback(String name, String mobile, String content) {
        UserData userData = MLAppDiskCache.getUser();
        // With no cached user nothing is sent and the form stays open.
        if (userData != null){
            Map<String,String> dataBody = new HashMap<>();
            dataBody.put("memberkid",userData.kid);
            dataBody.put("name",name);
            dataBody.put("mobile",mobile);
            dataBody.put("content",content);

            MLHttpRequestMessage requestMsg = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_FEED_BACK,dataBody,String.class,MeService.getInstance());
            loadData(this, "", requestMsg, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object data) {
                    String result = (String) data;
                    // Success here is the string "1", unlike the "true" the password screens
                    // expect. Any other reply leaves the form open and this callback shows no
                    // message.
                    if (TextUtils.equals("1",result)){
                        showMessage(getAty(),"提交成功");
                        // The list screen reloads only on this exact string.
                        EventBus.getDefault().post("suggest");
                        finish();
                    }

                }
            });
        }

    }

    private void findparambykid(String kid) {
        Map<String, String> dataBody = new HashMap<String, String>();
        dataBody.put("kid", kid);

        MLHttpRequestMessage requestMsg = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAM_BY_KID, dataBody, DialogData.class, MeService.getInstance());

        loadData(MeSettingSuggestEditActivity.this, "", requestMsg, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object data) {

                DialogData dialogData = (DialogData) data;
                // A null reply does nothing. Otherwise the value goes after "tel:", and
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
                if (dialogData != null) {
                    phone = dialogData.value;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
    }
}
