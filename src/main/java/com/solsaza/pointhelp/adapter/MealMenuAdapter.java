/*
 * Fills one menu row with a rounded dish image, the dish name, its level name as a tab label, and
 * the price prefixed with the yuan sign.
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

public class MealMenuAdapter extends MLAdapterBase<MealMenuData> {
    @BindView(R.id.item_meal_show_iv_head)
    RoundedImageView ivImage;
    @BindView(R.id.item_meal_show_tv_name)
    TextView tvName;
    @BindView(R.id.item_meal_show_tv_tabs)
    TextView tvTab;
    @BindView(R.id.item_meal_show_tv_price)
    TextView tvPrice;

    public MealMenuAdapter(Context mContext, int layoutXml) {
        super(mContext, layoutXml);
    }

    @Override
    protected void setItemData(View convertView, MealMenuData data, int position) {
        ButterKnife.bind(this, convertView);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        tvName.setText(data.name == null ? "" : data.name);
        tvTab.setText(data.levelname == null ? "" : data.levelname);
        // A missing price is shown as zero rather than left blank: null gives "￥0", while a price
        // of "18" gives "￥18". The price is text and is never parsed or formatted.
        String price = data.price == null ? "0" : data.price;
        tvPrice.setText("￥"+price);
    }
}
