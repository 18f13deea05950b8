/*
 * Fills a GovernmentData row with an image, title, created text, summary and three counters, and
 * shows the tag image only on the first three positions. Null text fields become empty strings and
 * null counters become "0", so no row prints the word null.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.GovernmentData;

public class GovernmentAdapter extends MLAdapterBase<GovernmentData> {
    @BindView(R.id.item_government_iv_image)
    ImageView ivImage;
    @BindView(R.id.item_government_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_government_tv_desc)
    TextView tvDesc;
    @BindView(R.id.item_government_tv_collect)
    TextView tvCollect;
    @BindView(R.id.item_government_tv_reads)
    TextView tvReads;
    @BindView(R.id.item_government_tv_favor)
    TextView tvFavor;
    @BindView(R.id.item_government_tv_create)
    TextView tvCreate;
    @BindView(R.id.item_government_iv_tag)
    ImageView ivTag;

    public GovernmentAdapter(Context context, int viewXml) {
        super(context, viewXml);
    }

    @Override
    protected void setItemData(View view, GovernmentData data, int position) {

        ButterKnife.bind(this, view);
        // only the first three items show the tag
        if (position > 2) {
            // 8 and 0 are View.GONE and View.VISIBLE, so from index 3 on the tag takes no space;
            // for example, position 2 shows it and position 3 hides it.
            this.ivTag.setVisibility(8);
        } else {
            this.ivTag.setVisibility(0);
        }
        // The image comes from picpath, passed with the "@!small" argument.
        ImageLoader.loadImage(mContext, data.picpath, "@!small", this.ivImage);
        this.tvTitle.setText(data.title == null ? "" : data.title);
        this.tvCreate.setText(data.created == null ? "" : data.created);
        this.tvDesc.setText(data.summary == null ? "" : data.summary);
        // favnum goes to tvCollect, goodnum to tvFavor and commentnum to tvReads, each shown as
        // given or as "0" when null.
        this.tvCollect.setText(data.favnum == null ? "0" : data.favnum);
        this.tvFavor.setText(data.goodnum == null ? "0" : data.goodnum);
        this.tvReads.setText(data.commentnum == null ? "0" : data.commentnum);
    }
}
