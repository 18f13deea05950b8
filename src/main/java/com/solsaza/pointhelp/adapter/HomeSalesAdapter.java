/*
 * Fills a group-promotion row with a rounded picture from picpath, the product name, and two
 * prices. The first price is struck through.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.GroupPromotionProductData;

public class HomeSalesAdapter extends MLAdapterBase<GroupPromotionProductData> {

    @BindView(R.id.item_home_iv_sales_image)
    RoundedImageView ivImage;

    @BindView(R.id.item_home_tv_sales_name)
    TextView tvName;

    @BindView(R.id.item_home_tv_sales_price1)
    TextView tvPrice1;

    @BindView(R.id.item_home_tv_sales_price2)
    TextView tvPrice2;

    public HomeSalesAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, GroupPromotionProductData data, int position) {

        // Rebinds the four fields to this row's views, so it has to come before the writes below.
        ButterKnife.bind(this, view);

        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        tvName.setText(data.name == null ? "" : data.name);
        // Each price gets a fixed label and the ￥ sign in front; a null price leaves only the
        // label.
        tvPrice1.setText("门市价：￥" + (data.saledprice == null ? "" : data.saledprice));
        // setPaintFlags replaces all paint flags on tvPrice1 with the strike-through flag alone,
        // so the first price is drawn crossed out.
        tvPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice2.setText("参团价：￥" + (data.sportprice == null ? "" : data.sportprice));
    }
}
