/*
 * Fills one collected-item row from a MeCollectData: a small picture, the title, creation time,
 * summary and three counters. The adapter's view fields are rebound to the given row view on each
 * call before anything is written. Every missing string is replaced, with "" for text and "0" for
 * counters.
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
import com.solsaza.pointhelp.model.MeCollectData;

public class MeCollectAdapter extends MLAdapterBase<MeCollectData> {

    @BindView(R.id.item_me_collect_iv_image)
    ImageView ivImage;

    @BindView(R.id.item_me_collect_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_me_collect_tv_desc)
    TextView tvDesc;

    @BindView(R.id.item_me_collect_tv_collect)
    TextView tvCollect;

    @BindView(R.id.item_me_collect_tv_reads)
    TextView tvReads;

    @BindView(R.id.item_me_collect_tv_favor)
    TextView tvFavor;

    @BindView(R.id.item_me_collect_tv_create)
    TextView tvCreate;

    public MeCollectAdapter (Context mContext, int mViewXmlId) {
        super(mContext, mViewXmlId);
    }

    @Override
    protected void setItemData (View view, MeCollectData mData, int position) {
        // Without this call the fields would still be null on the first row, or would still point
        // at an earlier row's views.
        ButterKnife.bind(this, view);
        // ImageLoader receives the picture path and the "@!small" argument. The text fields below
        // are set whatever happens to the image.
        ImageLoader.loadImage(mContext, mData.picpath, "@!small", ivImage);
        String title = mData.title == null ? "" : mData.title;
        tvTitle.setText(title);
        String created = mData.created == null ? "" : mData.created;
        tvCreate.setText(created);
        String summary = mData.summary == null ? "" : mData.summary;
        tvDesc.setText(summary);
        // Counters stay strings and are not parsed, so whatever text the data holds is shown
        // unchanged. favnum goes to tvCollect, goodnum to tvFavor and commentnum to tvReads.
        String favnum = mData.favnum == null ? "0" : mData.favnum;
        tvCollect.setText(favnum);
        String goodnum = mData.goodnum == null ? "0" : mData.goodnum;
        tvFavor.setText(goodnum);
        String commentnum = mData.commentnum == null ? "0" : mData.commentnum;
        tvReads.setText(commentnum);

    }

}
