/*
 * Fills a list row for a HandyData article: picture, title, creation time, summary, and the
 * collect, like and comment counts, plus a tag image shown only on the first rows. The fields are
 * rebound to the current row's views on every call, so each fill overwrites all of them, including
 * the tag's visibility.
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
import com.solsaza.pointhelp.model.HandyData;

public class HandyAdapter extends MLAdapterBase<HandyData> {

    @BindView(R.id.item_handy_iv_image)
    ImageView ivImage;

    @BindView(R.id.item_handy_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_handy_tv_desc)
    TextView tvDesc;

    @BindView(R.id.item_handy_tv_collect)
    TextView tvCollect;

    @BindView(R.id.item_handy_tv_reads)
    TextView tvReads;

    @BindView(R.id.item_handy_tv_favor)
    TextView tvFavor;

    @BindView(R.id.item_handy_tv_create)
    TextView tvCreate;

    @BindView(R.id.item_handy_iv_tag)
    ImageView ivTag;

    public HandyAdapter(Context context, int ItemViewResID) {
        super(context, ItemViewResID);
    }

    @Override
    protected void setItemData(View convertView, HandyData entity, int position) {
        ButterKnife.bind(this, convertView);

        // Positions 0, 1 and 2 show the tag and every later position hides it; both branches set
        // the visibility, so a view never keeps the state from an earlier fill.
        if (position > 2) {
            ivTag.setVisibility(View.GONE);
        } else {
            ivTag.setVisibility(View.VISIBLE);
        }

        // 设置图片
        String imgUrl = "@!small";
        ImageLoader.loadImage(mContext, entity.picpath, imgUrl, ivImage);

        // 设置标题
        String title = entity.title == null ? "" : entity.title;
        tvTitle.setText(title);

        // 设置时间
        String create = entity.created == null ? "" : entity.created;
        tvCreate.setText(create);

        // 描述
        String desc = entity.summary == null ? "" : entity.summary;
        tvDesc.setText(desc);

        // 收藏数
        String collect = entity.favnum == null ? "0" : entity.favnum;
        // The counts fall back to "0" rather than an empty string when they are null.
        tvCollect.setText(collect);

        // 点赞数
        String favor = entity.goodnum == null ? "0" : entity.goodnum;
        tvFavor.setText(favor);

        // 评论数
        String reads = entity.commentnum == null ? "0" : entity.commentnum;
        // The comment count goes into the tvReads label.
        tvReads.setText(reads);
    }
}
