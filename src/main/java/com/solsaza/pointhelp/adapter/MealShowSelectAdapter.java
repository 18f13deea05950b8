/*
 * Supplies a fixed list of three sort labels for a popup. Count, item and row text all come from
 * its own list rather than from the base adapter's data. The list is filled by initData, which
 * runs from the constructor and runs again when the list is found null or empty.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;

import java.util.ArrayList;
import java.util.List;

public class MealShowSelectAdapter extends MLAdapterBase<String> {

    private List<String> mList;

    @BindView(R.id.item_popup_tv_name) TextView tvName;

    public MealShowSelectAdapter(Context context, int viewXml) {
        super(context, viewXml);
        initData();
    }

    private void initData() {
        // Fills only when the list is null, so a list that exists but is empty stays empty.
        if (mList == null) {
            mList = new ArrayList<>();
            mList.add("默认");
            mList.add("由高到低");
            mList.add("由低到高");
        }
    }

    @Override
    public int getCount() {
        // Overrides the base count, so rows always follow this list.
        if (mList == null || mList.isEmpty()) initData();
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null || mList.isEmpty()) initData();
        return mList.get(position);
    }

    @Override
    protected void setItemData(View view, String data, int position) {
        ButterKnife.bind(this, view);
        // Takes the label from position in mList and ignores the data argument.
        tvName.setText(mList.get(position));
    }

}
