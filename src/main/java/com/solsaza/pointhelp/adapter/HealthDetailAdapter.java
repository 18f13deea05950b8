/*
 * Fills a row for one health item: a title, the value followed by its unit, and a detail image
 * shown only when isdisplay equals "1".
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.HealthDetailData;

public class HealthDetailAdapter extends MLAdapterBase<HealthDetailData.ItemList> {

    @BindView(R.id.health_detail_tv_title)
    TextView tvTitle;

    @BindView(R.id.health_detail_tv_value)
    TextView tvValue;

    @BindView(R.id.health_detail_iv_detail)
    ImageView ivDetail;

    public HealthDetailAdapter(Context context, int ItemViewResID) {
        super(context, ItemViewResID);
    }

    @Override
    protected void setItemData(View convertView, HealthDetailData.ItemList entity, int position) {
        ButterKnife.bind(this, convertView);

        // Only the exact string "1" shows the image; null, "0" or " 1" hide it.
        if (TextUtils.equals("1", entity.isdisplay)) {
            ivDetail.setVisibility(View.VISIBLE);
        } else {
            ivDetail.setVisibility(View.GONE);
        }

        // 设置标题
        String title = entity.name == null ? "" : entity.name;
        tvTitle.setText(title);

        // 设置值
        String value = entity.val == null ? "" : entity.val;
        // Value and unit are joined with no space, so val "120" and unit "mmHg" give "120mmHg"; a
        // null part adds nothing.
        value += entity.unit == null ? "" : entity.unit;
        tvValue.setText(value);
    }
}
