/*
 * Fills officer rows with a round photo, a name, a card number, a committee name and a role label.
 * Rows are filled by setItemData, which first binds the adapter's own fields to the given row. The
 * role label is chosen from the type code.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.PoliceAreaData;

/**
 * @描述: 本辖区警员 —— 适配器
 */

public class PoliceAreaAdapter extends MLAdapterBase<PoliceAreaData> {

    @BindView(R.id.item_police_area_iv_head) RoundedImageView ivHead;
    @BindView(R.id.item_police_area_tv_name) TextView tvName;
    @BindView(R.id.item_police_area_tv_tabs) TextView tvTabs;
    @BindView(R.id.item_police_area_tv_id) TextView tvId;
    @BindView(R.id.item_police_area_tv_area) TextView tvArea;

    public PoliceAreaAdapter(Context context, int itemXml) {
        super(context, itemXml);
    }

    @Override
    protected void setItemData(View view, PoliceAreaData data, int position) {
        ButterKnife.bind(this, view);
        // mContext comes from the base class. The "@!small" suffix is passed to the image loader
        // with the picture path.
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!small", ivHead);
        tvName.setText(data.name == null ? "" : data.name);
        // A null card number or committee name shows as empty text.
        tvId.setText(data.cardno == null ? "" : data.cardno);
        tvArea.setText(data.committeename == null ? "" : data.committeename);
        // Only a type of exactly "1" chooses the first label. A null type or any other value, such
        // as "2", gives the second.
        if (TextUtils.equals("1", data.type)) {
            tvTabs.setText("社区民警");
        } else {
            tvTabs.setText("治安民警");
        }
    }
}
