/*
 * Fills case-warning list rows with a rounded thumbnail loaded from the item's picture path, plus
 * its title, creation date and summary.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.PublicPoliceListData;

/**
 * 描述：案例警示 列表适配器
 */
public class PublicPrecautionAdapter extends MLAdapterBase<PublicPoliceListData> {

    @BindView(R.id.item_public_precaution_iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.item_public_precaution_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_public_precaution_tv_date)
    TextView tvDate;
    @BindView(R.id.item_public_precaution_tv_content)
    TextView tvContent;

    public PublicPrecautionAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, final PublicPoliceListData data, int position) {
        // Binding on every call points the shared view fields at this row before they are written.
        ButterKnife.bind(this, view);

        // Passes picpath and the "@!small" argument to ImageLoader for ivImage. The text fields
        // below fall back to empty strings when null.
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivImage);
        tvTitle.setText(data.title == null ? "" : data.title);
        tvDate.setText(data.created == null ? "" : data.created);
        tvContent.setText(data.summary == null ? "" : data.summary);
    }
}
