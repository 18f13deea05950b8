/*
 * Fills one comment row for a meal with the commenter's round head image, account name, comment
 * text and creation time. A missing text value is shown as empty.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MealMenuDetailCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

public class MealIntroduceAdapter extends MLAdapterBase<MealMenuDetailCommentData> {
    @BindView(R.id.item_meal_introduce_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.item_meal_introduce_tv_name)
    TextView tvName;
    @BindView(R.id.item_meal_introduce_tv_content)
    TextView tvContent;
    @BindView(R.id.meal_introduce_tv_create)
    TextView tvCreate;

    public MealIntroduceAdapter(Context mContext, int layoutXml) {
        super(mContext, layoutXml);
    }

    @Override
    protected void setItemData(View convertView, MealMenuDetailCommentData data, int position) {
        // Rebinds the four fields to this row's views first, because the same fields are reused
        // for every row.
        ButterKnife.bind(this, convertView);
        // The picture path and the "@!small" argument go to ImageLoader as given; unlike the text
        // fields, the path gets no null substitution here.
        ImageLoader.loadCircleHeadImage(mContext, data.picpath, "@!small", ivHead);
        tvName.setText(data.account == null ? "" : data.account);
        tvContent.setText(data.content == null ? "" : data.content);
        tvCreate.setText(data.created == null ? "" : data.created);
    }
}
