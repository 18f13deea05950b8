/*
 * Binds a bank card to the cached member after an SMS check. On start it reads the cached user and
 * mobile and loads the card-type options into mTypeList. Tapping the type field opens a picker
 * over that list, and the choice returns through sendData. The bind button validates the inputs,
 * then checkCode verifies the SMS code, and only on a "true" reply does saveBalanceApply send the
 * card details, so the update request is never issued without a passed code check. Sending a code
 * locks the send button for a 59-second countdown held in timeCount.
 */
package com.solsaza.pointhelp.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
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
import com.solsaza.pointhelp.dialog.CustomerSelectFragment;
import com.solsaza.pointhelp.interfaces.FragmentDialogListener;
import com.solsaza.pointhelp.model.DialogData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.MeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeBalanceChangeActivity extends BaseAct implements FragmentDialogListener {
    @BindView(R.id.me_balance_change_et_name)
    EditText etName;
    @BindView(R.id.me_balance_change_et_number)
    EditText etNumber;
    @BindView(R.id.me_balance_change_tv_type)
    TextView tvType;
    @BindView(R.id.me_balance_change_et_code)
    EditText etCode;
    @BindView(R.id.me_balance_change_tv_code)
    TextView tvCode;

    /**
     * Cached user. When it is null, mobile stays null and saveBalanceApply sends nothing.
     */
    private UserData mUserData;
    private String mobile;
    private TimeCount timeCount;
    /**
     * Card-type options for the picker. The list is empty until findParams succeeds, so an early
     * tap passes an empty list to the picker.
     */
    private List<DialogData> mTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_balance_change);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mUserData = MLAppDiskCache.getUser();
        if(mUserData!=null){
            mobile = mUserData.mobile;
        }
        findParams("k201607281420375UwQkOaf");
    }

    @OnClick({R.id.me_balance_change_btn,R.id.me_balance_change_tv_code,R.id.me_balance_change_tv_type})
    void OnClick(View view){
        // All four inputs are read on every tap, though only the bind branch uses them.
        String code = etCode.getText().toString();
        String name = etName.getText().toString();
        String number = etNumber.getText().toString();
        final String type = tvType.getText().toString();
        switch (view.getId()){
            case R.id.me_balance_change_tv_type://选择type
                CustomerSelectFragment fragment = CustomerSelectFragment.newInstance(mTypeList);
                // The tag "type" is handed back in sendData, which does not read it.
                fragment.show(getSupportFragmentManager(),"type");
                break;
            case R.id.me_balance_change_tv_code://发送验证码
                requestFormCode(mobile);
                break;
            case R.id.me_balance_change_btn://绑定
                if(TextUtils.isEmpty(name)){
                    showMessage(getAty(),"请输入姓名");
                    break;
                }
                if(TextUtils.isEmpty(number)){
                    showMessage(getAty(),"请输入卡号");
                    break;
                }
                // Only the length is checked: a 15-character entry is rejected, and 16 or more
                // characters pass whatever they contain.
                if(number.length()<16){
                    showMessage(getAty(),"请输入正确的银行卡号");
                    break;
                }
                if(TextUtils.isEmpty(type)){
                    showMessage(getAty(),"请选择银行卡类型");
                    break;
                }
                // checkNull is given the code and a prompt resource, and the verification request
                // is sent only when it returns false.
                if(!ToolsUtil.checkNull(getAty(), code, R.string.register_please_input_code)){
                    checkCode(code,mobile,name,type,number);
                }
                break;
        }
    }


    /**
     * 绑定银行卡
     */
    private void saveBalanceApply(String name,String type,String number) {
        // memberkid comes from the cached user. The reply is read as text, and only "true" shows
        // the success message; any other reply stays silent.
        if(mUserData!=null){
            Map<String,String> map = new HashMap<>();
            map.put("memberkid",mUserData.kid);
            map.put("name", name);
            map.put("banktype",type);
            map.put("bankcode",number);
            MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_BANK_BY_MEMBER,map,String.class, MeService.getInstance());
            loadData(this, "", request, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object object) {
                    String str = (String)object;
                    if(TextUtils.equals("true",str)){
                        showMessage(getAty(),"绑定成功");
                    }
                }
            });
        }

    }



    /**
     * name, type and number are captured as finals so the success handler can pass them on to the
     * bind request.
     */
    private void checkCode(final String code,String mobile,final String name,final String strType,final String number) {
        Map<String,String> params = new HashMap<>();
        params.put("code",code);
        params.put("mobile", mobile);
        MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.CHECK_SMS_CODE,params,Boolean.class, CmService.getInstance());
        loadData(this, null, request, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object object) {
                // The result is read as text whether it arrives as Boolean or String, and
                // only "true" goes on to bind.
                String str = String.valueOf(object);
                if(TextUtils.equals("true",str)){
                    //验证码正确
                    saveBalanceApply(name,strType,number);
                }
            }
        });
    }
    /**
     * 发送验证码
     */
    private void requestFormCode(String phone) {
        Map<String,String> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("isreg","0");
        MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.GET_SMS_CODE,params,String.class, CmService.getInstance());
        loadData(this, null, request, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object object) {
                showMessage(getAty(), ToolsUtil.getResourceString(R.string.register_get_code_success));
                // A new timer is made on each success, running 59000 ms with a tick every 1000 ms.
                // Making tvCode unclickable blocks further sends until onFinish restores it.
                timeCount = new TimeCount(59000, 1000);
                tvCode.setClickable(false);
                timeCount.start();
            }
        });
    }

    @Override
    public void sendData(DialogData dialogData, String tag) {
        tvType.setText(dialogData.name);

    }

    private void findParams(String type) {
        Map<String,String> params = new HashMap<>();
        params.put("type", type);
        MLHttpRequestMessage request = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_PARAMS,params,DialogData.class, MeService.getInstance());
        // setResList(true) makes the success payload a collection of DialogData, which is cast
        // below.
        request.setResList(true);
        loadData(this, "", request, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object object) {
                // Clearing before adding replaces the options in place, so a repeated fetch leaves
                // no duplicates.
                mTypeList.clear();
                Collection<DialogData> dialogDataList = (Collection<DialogData>)object;
                mTypeList.addAll(dialogDataList);
            }
        });
    }

    /**
     * Countdown that drives tvCode's label, colour and clickability. As an inner class it reaches
     * the activity's views directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCode.setText(R.string.register_get_code_rest);
            tvCode.setClickable(true);
            tvCode.setBackgroundColor(getResources().getColor(R.color.app_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setBackgroundColor(getResources().getColor(R.color.get_code_bg));
            // Whole seconds come from integer division: 42700 ms left becomes 42, shown as "42S".
            long remain = millisUntilFinished / 1000;
            String str = String.valueOf(remain) + "S";
            tvCode.setText(str);
        }
    }

    @Override
    protected void onDestroy() {
        // onFinish is called directly here to put tvCode back to its resting text, colour and
        // clickable state before the activity goes away.
        if (timeCount != null)
            timeCount.onFinish();
        timeCount = null;
        super.onDestroy();
    }
}
