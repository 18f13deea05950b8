/*
 * Fills rows with a health type's picture, loaded from picpath, and its name. At most five rows
 * are reported, however long the list is.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.HealthTypeData;

public class HealthTypeAdapter extends MLAdapterBase<HealthTypeData> {

    @BindView(R.id.item_iv_health_type)
    ImageView ivType;

    @BindView(R.id.item_tv_health_type)
    TextView tvType;

    public HealthTypeAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, HealthTypeData data, int position) {

        // Points ivType and tvType at this row's views before the image load and text write use
        // them.
        ButterKnife.bind(this, view);
        ImageLoader.loadImage(mContext, data.picpath, "@!small", ivType);
        tvType.setText(data.name);
    }

    @Override
    public int getCount() {

        // Caps the count at five: eight items give 5, three give 3, and an empty list gives 0.
        return getList().size() <= 5 ? getList().size() : 5;
    }
}
