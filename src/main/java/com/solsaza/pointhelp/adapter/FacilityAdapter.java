/*
 * Shows FacilityHistoryData rows with typename as the title and paydate as the time, using empty
 * text for nulls. When built with isTen true, getCount caps the visible rows at ten while the list
 * keeps every item.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.FacilityHistoryData;

public class FacilityAdapter extends MLAdapterBase<FacilityHistoryData> {
    @BindView(R.id.item_facility_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_facility_tv_time)
    TextView tvTime;

    private boolean isTen = false;

    public FacilityAdapter(Context context, int viewXml, boolean isTen) {
        super(context, viewXml);
        this.isTen = isTen;
    }

    @Override
    protected void setItemData(View view, FacilityHistoryData data, int position) {
        ButterKnife.bind(this, view);
        this.tvTime.setText(data.paydate == null ? "" : data.paydate);
        this.tvTitle.setText(data.typename == null ? "" : data.typename);
    }

    @Override
    public int getCount() {
        int size = getList().size();
        // For example, 15 items with isTen true give 10 rows, 7 items give 7, and with isTen false
        // all 15 show.
        if (isTen && size > 10) {
            size = 10;
        }
        return size;
    }
}
