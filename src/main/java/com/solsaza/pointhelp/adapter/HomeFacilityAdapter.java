/*
 * Fills a message row with its title, summary and created time, each written as empty text when
 * null.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.HomePageMessageData;

public class HomeFacilityAdapter extends MLAdapterBase<HomePageMessageData> {

    @BindView(R.id.item_home_tv_facility_title)
    TextView tvTitle;

    @BindView(R.id.item_home_tv_facility_desc)
    TextView tvDesc;

    @BindView(R.id.item_home_tv_facility_create)
    TextView tvCreate;

    public HomeFacilityAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, HomePageMessageData data, int position) {

        // Must run before the writes below, so the three fields point at this row's views.
        ButterKnife.bind(this, view);

        tvTitle.setText(data.title == null ? "" : data.title);
        tvCreate.setText(data.created == null ? "" : data.created);
        tvDesc.setText(data.summary == null ? "" : data.summary);
    }
}
