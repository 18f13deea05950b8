/*
 * Lists saved shopping-cart delivery addresses, showing contact name, phone, sex and address.
 * Tapping a row's edit icon opens ShoppingCarEditAddressActivity for that address.
 */
package com.solsaza.pointhelp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;
import cn.ml.base.utils.MLAppManager;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.business.ShoppingCarEditAddressActivity;
import com.solsaza.pointhelp.model.ShoppingCarAddressData;

/**
 * 描述：购物车收获地址适配器
 */
public class ShoppingCarSelectAddressAdapter extends MLAdapterBase<ShoppingCarAddressData> {

    @BindView(R.id.item_shopping_car_select_address_tv_name)
    TextView tvName;
    @BindView(R.id.item_shopping_car_select_address_tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_shopping_car_select_address_tv_sex)
    TextView tvSex;
    @BindView(R.id.item_shopping_car_select_address_tv_address)
    TextView tvAddress;
    @BindView(R.id.item_shopping_car_select_address_iv_edit)
    ImageView ivEdit;
    /**
     * Keeps the constructor's context so the click handler can cast it to Activity. A context that
     * is not an Activity would fail that cast at click time.
     */
    private Context mContext;

    public ShoppingCarSelectAddressAdapter(Context context, int viewXml) {
        super(context, viewXml);
        mContext = context;
    }

    @Override
    protected void setItemData(View view, final ShoppingCarAddressData data, int position) {
        ButterKnife.bind(this, view);
        tvName.setText(data.linkman == null ? "" : data.linkman);
        tvAddress.setText(data.address == null ? "" : data.address);
        tvPhone.setText(data.telephone == null ? "" : data.telephone);
        tvSex.setText(data.sex == null ? "" : data.sex);
        // A new listener is set on each bind and replaces the one from the item the view showed
        // before, so the data it captures is always the current row's.
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the edit screen through MLAppManager with this row's address data,
                // passing -1 as the last argument.
                MLAppManager.startActivity((Activity) mContext, ShoppingCarEditAddressActivity.class, data, -1);
            }
        });
    }
}
