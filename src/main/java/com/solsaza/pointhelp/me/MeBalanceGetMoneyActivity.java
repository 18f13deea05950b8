/*
 * Drives a withdrawal screen: on creation it looks up the logged-in member's bank card, balance,
 * phone and notice text, fills the title and bottom text from that reply, and opens
 * BindingBankCardFragment when the stored card number has four or fewer characters. The phone
 * number from that reply is later used for the SMS code request and for the withdrawal request, so
 * both calls depend on the lookup having succeeded. Requesting a code starts a TimeCount that
 * locks the code button while it counts down. A successful withdrawal posts "money" on EventBus
 * and closes the screen.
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
import com.solsaza.pointhelp.comment.LoginActivity;
import com.solsaza.pointhelp.dialog.BindingBankCardFragment;
import com.solsaza.pointhelp.model.MeBalanceData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.CmService;
import com.solsaza.pointhelp.service.MeService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
*@Title  MeBalanceGetMoneyActivity
*@Desrate  余额 提现详情页
*/
public class MeBalanceGetMoneyActivity  extends BaseAct {

    @BindView(R.id.me_balance_get_money_et_number)  EditText etMoney;
    @BindView(R.id.me_balance_get_money_et_code)  EditText etCode;
    @BindView(R.id.me_balance_get_money_tv_title)  TextView tvTitle;
    @BindView(R.id.me_balance_get_money_tv_bottom)  TextView tvBottom;
    @BindView(R.id.me_balance_get_money_tv_code)  TextView tvCode;
    @BindView(R.id.me_balance_get_money_tv_all)  TextView tvAll;


    /**
     * Filled only by updateUI, which turns null server values into empty strings; all four stay
     * null until the bank lookup succeeds.
     */
    private String banlance,account,bank,mobile;

    /**
     * Created anew on every successful code request; onDestroy reads it to reset the code button.
     */
    private TimeCount timeCount;  //验证码请求倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_balance_get_money);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        findBankByMember();
    }


    @OnClick({R.id.me_balance_get_money_tv_all,R.id.me_balance_get_money_tv_code,R.id.me_balance_get_money_btn_get})
    void OnClick(View view){
        // Both fields are read on every click, though only the withdraw branch uses them.
        String code = etCode.getText().toString();
        String money = etMoney.getText().toString();
        switch (view.getId()){
            case R.id.me_balance_get_money_tv_all://全部提现
                etMoney.setText(banlance);
                break;
            case R.id.me_balance_get_money_tv_code://短信验证
                requestFormCode(mobile);
                break;
            case R.id.me_balance_get_money_btn_get://点击提现
                // Because of &&, the amount is checked only when checkNull returns false for the
                // code, and the request is sent only when both checks return false.
                if(! ToolsUtil.checkNull(this,code,"请输入验证码") &&  !ToolsUtil.checkNull(this,money,"请输入提现金额")){
                    saveBalanceApply(code,money);
                }
                break;

        }
    }


    /**
     *  获取短信验证码
     *  @param phone   电话号码
     */
    private void requestFormCode(String phone) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("isreg", "0");
        MLHttpRequestMessage message = new MLHttpRequestMessage(
                MLHttpType.RequestType.GET_SMS_CODE, map, String.class,
                CmService.getInstance());

        loadData(this, null, message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object result) {

                showMessage(getAty(), ToolsUtil.getResourceString(R.string.register_get_code_success));
                // Ticks once a second for 59 seconds; each tick shows whole seconds left, e.g.
                // 42300 ms remaining shows "42S".
                timeCount = new TimeCount(59000, 1000);  //分别为总时长，计时的时间
                timeCount.start();

            }
        });
    }


    /*
    * 获取用户的银行信息
    * */
    private void findBankByMember(){
        // Without a cached user nothing is requested, so the fields, title and bottom text stay
        // empty.
        UserData user = MLAppDiskCache.getUser();
        if(user != null){
            Map<String,String> map = new HashMap<>();
            map.put("memberkid",user.kid);
            MLHttpRequestMessage message = new MLHttpRequestMessage(
                    MLHttpType.RequestType.FIND_BANK_BY_MEMBER,map, MeBalanceData.class, MeService.getInstance());
            loadData(this, "", message, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    MeBalanceData mBalanceData = (MeBalanceData) result;
                    updateUI(mBalanceData);
                }
            });
        }
    }

    private void updateUI(MeBalanceData mBalanceData){
        if(mBalanceData != null){
            banlance = mBalanceData.balance == null ? "" : mBalanceData.balance;
            account = mBalanceData.bankcode == null ? "" : mBalanceData.bankcode;
            bank = mBalanceData.banktype ==  null ? "" : mBalanceData.banktype;
            mobile = mBalanceData.mobile == null ? "" : mBalanceData.mobile;
            // A card number longer than four characters counts as bound, and the title shows
            // balance, bank name and the last four characters, e.g. account "6222001234" gives
            // substring(6, 10) = "1234". Four or fewer characters, including the empty string from
            // a null bankcode, is treated as unbound and opens the binding dialog.
            if(account.length() > 4){
                tvTitle.setText("余额￥" + banlance + "提现到" + bank + "(" +
                        account.substring(account.length() - 4, account.length()) + ")");
            }else{
                // tvAll is made visible only on this unbound branch.
                tvAll.setVisibility(View.VISIBLE);

                //没有绑定银行卡提示
                BindingBankCardFragment fragment = new BindingBankCardFragment();
                fragment.show(getSupportFragmentManager(), "binding");
            }
            // The payment notice is shown whether or not a card is bound.
            tvBottom.setText(mBalanceData.paymsg ==  null ? "" : mBalanceData.paymsg);
        }
    }


    /*
    * 提交用户提现申请
    * */
    private void saveBalanceApply(final String code,String money){
        UserData user = MLAppDiskCache.getUser();
       // A missing cached user is sent to LoginActivity instead of submitting.
       if(user == null){
           startAct(MeBalanceGetMoneyActivity.this,LoginActivity.class);
           return;
       }
       Map<String,String> map = new HashMap<>();
       map.put("vcode",code); //验证码
       map.put("money",money); //提现金额
       // The phone comes from the bank lookup, not from anything the member typed.
       map.put("mobile",mobile); //手机号
       map.put("memberkid",user.kid); //用户id
        MLHttpRequestMessage message = new MLHttpRequestMessage(
                MLHttpType.RequestType.SAVE_BALANCE_APPLY,map,String.class,MeService.getInstance()
        );

       loadData(this, "", message, new IHttpResultSuccess() {
           @Override
           public void success(MLHttpType.RequestType requestType, Object result) {
               String str = (String) result;
               // Only the exact string "true" counts as success; any other reply does nothing in
               // this callback and the screen stays open.
               if(TextUtils.equals("true",str)){
                   showMessage(getAty(),"提现成功");
                   // Other screens can subscribe to this "money" string; MeCollectActivity's
                   // refresh reacts only to "handy", so it ignores this one.
                   EventBus.getDefault().post("money");
                   finish();
               }
           }
       });
    }


    /**   验证码请求的倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and normal colour so a new code can be requested.
            tvCode.setText(R.string.register_get_code_rest);
            tvCode.setClickable(true);
            tvCode.setBackgroundColor(getResources().getColor(R.color.app_btn));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setBackgroundColor(getResources().getColor(R.color.get_code_bg));
            // Disabling clicks on every tick keeps a second code request from starting while the
            // count runs; integer division drops the fraction, so 1500 ms left shows "1S".
            tvCode.setClickable(false);
            long temp = millisUntilFinished / 1000;
            String timeString = String.valueOf(temp) + "S";
            tvCode.setText(timeString);
        }
    }

    @Override
    protected void onDestroy() {
        if(timeCount!=null){
            // onFinish is called directly to put the code button back in its idle look; the
            // reference is then dropped.
            timeCount.onFinish();
        }
        timeCount = null;
        super.onDestroy();
    }
}
