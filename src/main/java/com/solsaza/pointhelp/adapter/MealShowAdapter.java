/*
 * Fills product-list rows with a round image, a name, a level label and a price. setItemData binds
 * the adapter's own fields to the given row before setting them, so the fields refer only to the
 * row drawn last.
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
import com.solsaza.pointhelp.model.MealShowData;

/**
 * @描述: 餐品展示（列表） —— 适配器
 */

public class MealShowAdapter extends MLAdapterBase<MealShowData> {

    @BindView(R.id.item_meal_show_iv_head) RoundedImageView ivHead;
    @BindView(R.id.item_meal_show_tv_name) TextView tvName;
    @BindView(R.id.item_meal_show_tv_tabs) TextView tvTabs;
    @BindView(R.id.item_meal_show_tv_price) TextView tvPrice;

    public MealShowAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, MealShowData data, int position) {
        ButterKnife.bind(this, view);
        // mContext comes from the base class. The "@!small" suffix is passed to the image loader
        // with the picture path.
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivHead);
        tvName.setText(data.name == null ? "" : data.name);
        // The tag text comes from levelname. Null shows as empty text.
        tvTabs.setText(data.levelname == null ? "" : data.levelname);
        String price = data.price == null ? "0" : data.price;
        // A null price shows as "￥0".
        tvPrice.setText("￥" + price);
    }

}
