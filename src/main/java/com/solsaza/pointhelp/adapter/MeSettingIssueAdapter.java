/*
 * Fills one row of a question-and-answer list from a MeSettingIssueData item. It writes the item's
 * title and answer into two text views and shows a missing value as empty text.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeSettingIssueData;

/**
 * 通用问题
 */

public class MeSettingIssueAdapter extends MLAdapterBase<MeSettingIssueData> {
    @BindView(R.id.item_me_setting_issue_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_me_setting_issue_tv_content)
    TextView tvContent;

    public MeSettingIssueAdapter(Context mContext, int layoutXml) {
        super(mContext, layoutXml);
    }

    @Override
    protected void setItemData(View convertView, MeSettingIssueData data, int position) {
        // Rebinds tvTitle and tvContent to the views inside this row before writing, so the fields
        // always point at the row being filled now.
        ButterKnife.bind(this, convertView);
        tvTitle.setText(data.title == null ? "" : data.title);
        tvContent.setText(data.answer == null ? "" : data.answer);
    }
}
