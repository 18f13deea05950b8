/*
 * Fills one group row from a MeGroupData: a small rounded picture, the name as title (or "" when
 * missing) and a start-to-end date range.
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
import com.solsaza.pointhelp.model.MeGroupData;

public class MeGroupAdapter extends MLAdapterBase<MeGroupData> {

    @BindView(R.id.item_me_group_iv_image)
    RoundedImageView ivImage;

    @BindView(R.id.item_me_group_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_me_group_tv_time)
    TextView tvTime;

    public MeGroupAdapter (Context mContext, int mViewXmlId) {
        super(mContext, mViewXmlId);
    }

    @Override
    protected void setItemData (View view, MeGroupData mData, int position) {
        ButterKnife.bind(this, view);
        // loadRoundImage fills the RoundedImageView bound above, passing picpath with the same
        // "@!small" argument the other list adapters use.
        ImageLoader.loadRoundImage(mContext, mData.picpath, "@!small", ivImage);
        String title = mData.name == null ? "" : mData.name;
        tvTitle.setText(title);
        String startdate = mData.startdate == null ? "" : mData.startdate;
        String enddate = mData.enddate == null ? "" : mData.enddate;
        // Missing dates become "", so the dash is always shown: startdate "S" with a null enddate
        // shows "S—".
        tvTime.setText(startdate + "—" + enddate);

    }

}
