/*
 * Shows the chosen meals on the payment screen, one row per item, with image, name, weekday,
 * quantity and price. Rows are filled by setItemData, which binds the adapter's own view fields to
 * the row being drawn and then sets them.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MealMenuData;

/**
 * @描述: 点餐支付 —— 适配器
 */

public class MealOrderingPayAdapter extends MLAdapterBase<MealMenuData> {

    /**
     * Kept here for the image loader calls in setItemData.
     */
    private Context mContext;
    @BindView(R.id.item_meal_ordering_pay_iv_image) RoundedImageView ivImage;
    @BindView(R.id.item_meal_ordering_pay_tv_name) TextView tvName;
    @BindView(R.id.item_meal_ordering_pay_tv_date) TextView tvDate;
    @BindView(R.id.item_meal_ordering_pay_tv_number) TextView tvNumber;
    @BindView(R.id.item_meal_ordering_pay_tv_price) TextView tvPrice;

    public MealOrderingPayAdapter(Context context, int viewXml) {
        super(context,viewXml);
        this.mContext = context;
    }

    @Override
    protected void setItemData(View view, MealMenuData data, int position) {
        // Points the shared fields at this row's views, so they refer to whichever row was bound
        // last. They are used right after binding.
        ButterKnife.bind(this, view);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        tvName.setText(data.name == null ? "" : data.name);
        tvDate.setText(data.weekname == null ? "" : data.weekname);
        // A quantity of 2 shows as "X2". The int field can never be null.
        tvNumber.setText("X" + data.number);
        String price = data.price == null ? "0" : data.price;
        // A null price shows as "￥0".
        tvPrice.setText("￥" + price);
    }
}
