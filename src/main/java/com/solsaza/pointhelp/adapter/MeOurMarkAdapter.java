/*
 * Fills a row with a rounded image loaded from picpath and a single text view that holds the title
 * and jndate on two lines.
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
import com.solsaza.pointhelp.model.MeOurMarkData;

public class MeOurMarkAdapter extends MLAdapterBase<MeOurMarkData> {

    @BindView(R.id.item_me_our_mark_iv_image) RoundedImageView ivImage;
    @BindView(R.id.item_me_our_mark_tv_name) TextView tvName;

    public MeOurMarkAdapter(Context context, int viewXmlId) {
        super(context, viewXmlId);
    }

    @Override
    protected void setItemData(View convertView, MeOurMarkData data, int position) {
        ButterKnife.bind(this, convertView);
        ImageLoader.loadRoundImage(mContext, data.picpath, "@!middle", ivImage);
        String title = null == data.title ? "" : data.title;
        String date = null == data.jndate ? "" : data.jndate;
        // Nulls become empty strings, so a missing title still leaves the date on the second line,
        // and a missing date leaves a trailing newline.
        tvName.setText(title + "\n" + date);
    }
}
