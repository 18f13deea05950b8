/*
 * Fills a row with a product's rounded picture from picpath, its name, and its price per unit.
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
import com.solsaza.pointhelp.model.TodayVegetableData;

public class HomeTodayAdapter extends MLAdapterBase<TodayVegetableData> {

    @BindView(R.id.item_home_iv_today_image)
    RoundedImageView ivImage;

    @BindView(R.id.item_home_tv_today_name)
    TextView tvName;

    @BindView(R.id.item_home_tv_today_price)
    TextView tvPrice;

    public HomeTodayAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, TodayVegetableData data, int position) {

        // Rebinds the three fields to this row's views before they are used.
        ButterKnife.bind(this, view);

        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        tvName.setText(data.name == null ? "" : data.name);
        // A null price shows as 0 and a null unit as nothing: price 3.5 with unit kg gives
        // 3.5元/kg, and both null give 0元/.
        tvPrice.setText((data.price == null ? "0" : data.price) + "元/"
                + (data.unit == null ? "" : data.unit));
    }
}
