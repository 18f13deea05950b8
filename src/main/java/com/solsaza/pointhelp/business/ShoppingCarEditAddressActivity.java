/*
 * Form for adding or editing a delivery address in the shopping cart. onCreate binds the views and
 * then reads the intent data. With no data the form opens empty in add mode; otherwise that object
 * is the address being edited and it fills the fields. save checks the input and the chosen title,
 * then sends an add or an update request through loadData. When the server answers "true" it posts
 * "Address" on the default EventBus and closes. initData sets isAdd and addressData, and save and
 * updateAddress read them later.
 */
package com.solsaza.pointhelp.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.solsaza.pointhelp.model.ShoppingCarAddressData;
import com.solsaza.pointhelp.model.UserData;
import com.solsaza.pointhelp.service.BusinessService;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑购物车里的地址
 */

public class ShoppingCarEditAddressActivity extends BaseAct {

    @BindView(R.id.shopping_car_address_tv_title)
    TextView tvTitle;

    @BindView(R.id.shopping_car_edit_address_et_address)
    EditText etAddress;

    @BindView(R.id.shopping_car_edit_address_et_name)
    EditText etName;

    @BindView(R.id.shopping_car_edit_address_et_phone)
    EditText etPhone;

    @BindView(R.id.shopping_car_edit_address_rb_mister)
    RadioButton rbMan;

    @BindView(R.id.shopping_car_edit_address_rb_lady)
    RadioButton rbLady;

    /**
     * Set once in initData; save reads it to choose between the add request and the update
     * request.
     */
    private boolean isAdd;
    private ShoppingCarAddressData addressData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car_edit_address);
        // Binding has to come before initData, which writes to tvTitle and the form fields.
        ButterKnife.bind(this);

        Object obj = getIntentData();
        initData(obj);
    }

    private void initData(Object obj) {
        if (obj == null) {
            isAdd = true;
            tvTitle.setText("添加收货地址");
        } else {
            isAdd = false;
            tvTitle.setText("修改收货地址");
            // Any non-null intent data is cast without a check, so an object of another type would
            // throw ClassCastException here.
            addressData = (ShoppingCarAddressData) obj;
            updateUI();
        }
    }

    private void updateUI() {
        if (addressData != null) {
            // Null fields from the server are shown as empty text, not as the word "null".
            etAddress.setText(addressData.address == null ? "" : addressData.address);
            etName.setText(addressData.linkman == null ? "" : addressData.linkman);
            etPhone.setText(addressData.telephone == null ? "" : addressData.telephone);
            // Only an exact "先生" checks the man button; any other value, including "女士" or null,
            // checks the lady button.
            if (TextUtils.equals("先生", addressData.sex)) {//男
                rbMan.setChecked(true);
            } else {
                rbLady.setChecked(true);
            }
        }
    }

    @OnClick(R.id.shopping_car_edit_address_btn)
    void save() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();

        // Each check ends save when it returns true, so the first failing field stops the later
        // checks; the phone format is checked only after the phone is known to be non-empty.
        if (ToolsUtil.checkNull(this, name, "请输入姓名")) return;
        if (ToolsUtil.checkNull(this, phone, "请输入手机号")) return;
        if (ToolsUtil.checkPhone(this, phone, "请输入正确的手机号")) return;
        if (ToolsUtil.checkNull(this, address, "请输入地址")) return;

        String sex;
        // If the lady button is checked it wins over the man button; if neither is checked the
        // user sees a prompt and nothing is sent.
        if (rbLady.isChecked()) {
            sex = "女士";
        } else if (rbMan.isChecked()) {
            sex = "先生";
        } else {
            showMessage(getAty(), "请选择性别");
            return;
        }

        if (isAdd) {
            addAddress(name, phone, address, sex);
        } else {
            updateAddress(name, phone, address, sex);
        }
    }

    //添加地址
    private void addAddress(String name, String phone, String address, String sex) {
        // With no cached user the method returns without a request or a message.
        UserData data = MLAppDiskCache.getUser();
        if (data == null) return;
        Map<String, String> maps = new HashMap<>();
        // A new address is tied to the member's kid, while an update is keyed by the address id
        // instead.
        maps.put("memberkid", data.kid);
        maps.put("linkman", name);
        maps.put("telephone", phone);
        maps.put("address", address);
        maps.put("sex", sex);
        MLHttpRequestMessage msg = new MLHttpRequestMessage(MLHttpType.RequestType.ADD_ADDRESS,
                maps, String.class, BusinessService.getInstance());
        // The callback acts only on the exact reply "true"; any other string leaves the form open
        // with no message.
        loadData(this, "", msg, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object result) {
                // The cast matches the String.class result type given to the request message.
                String e = (String) result;
                if (TextUtils.equals("true", e)) {
                    showMessage(getAty(), "添加成功");
                    sendEventBus();
                    finish();
                }
            }
        });
    }

    //更新地址
    private void updateAddress(String name, String phone, String address, String sex) {
        // In edit mode addressData was set from the intent, and if it is null the update does
        // nothing.
        if (addressData != null) {
            Map<String, String> maps = new HashMap<>();
            maps.put("id", addressData.id);
            maps.put("linkman", name);
            maps.put("telephone", phone);
            maps.put("address", address);
            maps.put("sex", sex);
            MLHttpRequestMessage msg = new MLHttpRequestMessage(MLHttpType.RequestType.UPDATE_ADDRESS,
                    maps, String.class, BusinessService.getInstance());
            loadData(this, "", msg, new IHttpResultSuccess() {
                @Override
                public void success(MLHttpType.RequestType requestType, Object result) {
                    String e = (String) result;
                    if (TextUtils.equals("true", e)) {
                        showMessage(getAty(), "修改成功");
                        sendEventBus();
                        finish();
                    }
                }
            });
        }
    }


    private void sendEventBus() {
        // Posts the plain string "Address", so subscribers that take String events receive it
        // before this screen finishes.
        EventBus.getDefault().post("Address");
    }
}
