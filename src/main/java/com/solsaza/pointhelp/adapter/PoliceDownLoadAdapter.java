/*
 * Fills each row of a download-section list with the title of its PublicPoliceListData item, which
 * the base adapter passes to setItemData.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.PublicPoliceListData;

/**
 * 描述：下载专区列表适配器
 */
public class PoliceDownLoadAdapter extends MLAdapterBase<PublicPoliceListData> {

    @BindView(R.id.item_police_down_tv_name)
    TextView tvName;

    public PoliceDownLoadAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, final PublicPoliceListData data, int position) {
        // The adapter has one shared tvName field, so it is rebound on every call to point at the
        // current row's view before writing.
        ButterKnife.bind(this, view);

        tvName.setText(data.title);
    }

}
