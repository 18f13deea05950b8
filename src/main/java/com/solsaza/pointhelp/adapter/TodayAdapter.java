/*
 * Fills one list row per TodayVegetableData with a rounded picture, a name and a price line,
 * rebinding the adapter's view fields to each row before writing to them.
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

public class TodayAdapter extends MLAdapterBase<TodayVegetableData> {

    @BindView(R.id.item_today_iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.item_today_tv_name)
    TextView tvName;
    @BindView(R.id.item_today_tv_price)
    TextView tvPrice;

    public TodayAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, TodayVegetableData data, int position) {
        ButterKnife.bind(this, view);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        tvName.setText(null == data.name ? "" : data.name);
        String price = null == data.price ? "0" : data.price;
        String unit = null == data.unit ? "" : data.unit;
        // A null price shows as 0 and a null unit as empty: price "3.5" with unit "kg" reads
        // "3.5元/kg", and with a null unit "3.5元/".
        tvPrice.setText(price + "元/" + unit);
    }
}
