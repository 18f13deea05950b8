/*
 * Shows print-history rows, each with a type name and a booking date, and can limit the list to
 * its first four rows.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.PrintHistoryData;

/**
 * 描述：打印历史列表适配器
 */
public class PrintHistoryAdapter extends MLAdapterBase<PrintHistoryData> {

    @BindView(R.id.item_scan_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_scan_tv_time)
    TextView tvTime;

    /**
     * When true, getCount reports at most four rows even if the list holds more.
     */
    private boolean isTen;

    public PrintHistoryAdapter(Context context, int viewXml, boolean isTen) {
        super(context, viewXml);
        this.isTen = isTen;
    }

    @Override
    protected void setItemData(View view, final PrintHistoryData data, int position) {
        ButterKnife.bind(this, view);

        // Null fields are shown as empty text.
        tvTime.setText(data.yuyuedate == null ? "" : data.yuyuedate);
        tvTitle.setText(data.typename == null ? "" : data.typename);
    }

    @Override
    public int getCount() {
        int count = getList().size();
        // Example: with isTen true and ten items, 10 > 4 so 4 is returned; with three items, 3 is
        // returned; with isTen false, all ten are shown.
        if (isTen && count > 4) {
            return 4;
        }
        return count;
    }
}
