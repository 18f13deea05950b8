/*
 * Lists approval records with a name and a state text. The result view is marked selected only for
 * the one state value compared below.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.PoliceApprovalData;

/**
 * @描述: 警员审批 —— 适配器
 */

public class PoliceApprovalAdapter extends MLAdapterBase<PoliceApprovalData> {

    @BindView(R.id.item_police_approval_tv_name) TextView tvNmae;
    @BindView(R.id.item_police_approval_tv_result) TextView tvResult;

    public PoliceApprovalAdapter(Context context, int itemXml) {
        super(context, itemXml);
    }

    @Override
    protected void setItemData(View view, PoliceApprovalData data, int position) {
        ButterKnife.bind(this, view);
        // A null name shows as empty text.
        tvNmae.setText(data.name == null ? "" : data.name);

        // TextUtils.equals accepts null, so a null state falls into the else branch. Both branches
        // set the flag, so a reused row never keeps an earlier row's selection.
        if (TextUtils.equals("通过", data.state)) {
            tvResult.setSelected(true);
        } else {
            tvResult.setSelected(false);
        }
        // Shows the state as given, or empty text when it is null.
        tvResult.setText(data.state == null ? "" : data.state);
    }
}
