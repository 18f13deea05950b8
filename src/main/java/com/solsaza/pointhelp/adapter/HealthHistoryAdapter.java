/*
 * Shows health check records as list rows, each with the record's tijiandate as its time and one
 * fixed title string, and caps the number of rows at four when isTen is set.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.HealthHistoryData;

public class HealthHistoryAdapter extends MLAdapterBase<HealthHistoryData> {

    @BindView(R.id.item_scan_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_scan_tv_time)
    TextView tvTime;

    /**
     * Chosen at construction and never changed afterwards; only getCount reads it.
     */
    private boolean isTen;

    public HealthHistoryAdapter(Context context, int viewXml, boolean isTen) {
        super(context, viewXml);

        this.isTen = isTen;
    }

    @Override
    protected void setItemData(View view, HealthHistoryData data, int position) {

        // Rebinds tvTitle and tvTime to this row's views, so it has to come before the two writes
        // below.
        ButterKnife.bind(this, view);

        tvTime.setText(data.tijiandate);
        tvTitle.setText("体检报告");
    }

    @Override
    public int getCount() {

        int count = getList().size();
        // With isTen true, seven records give 4 rows and three records give 3. With isTen false,
        // all seven rows show.
        if (isTen && count > 4) {
            count = 4;
        }
        return count;
    }
}
