/*
 * Fills a row for one comment on an article from HandyDetailCommentData: circular avatar, account
 * name, content, creation time and a replied or not-replied state. The state is chosen from the
 * booker field and also sets the label's selected flag.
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

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.HandyDetailCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

public class HandyDetailCommentAdapter extends MLAdapterBase<HandyDetailCommentData> {

    @BindView(R.id.item_handy_detail_comment_iv_head)
    CircleImageView ivHead;

    @BindView(R.id.item_handy_detail_comment_tv_name)
    TextView tvName;

    @BindView(R.id.item_handy_detail_comment_tv_content)
    TextView tvContent;

    @BindView(R.id.handy_detail_comment_tv_create)
    TextView tvCreate;

    @BindView(R.id.item_handy_detail_comment_tv_state)
    TextView tvState;

    public HandyDetailCommentAdapter(Context context, int ItemViewResID) {
        super(context, ItemViewResID);
    }

    @Override
    protected void setItemData(View convertView, HandyDetailCommentData entity, int position) {
        // Rebinds the shared fields to this row before any of them is used.
        ButterKnife.bind(this, convertView);

        // 设置头像
        String headUrl = "@!small";
        ImageLoader.loadCircleHeadImage(mContext, entity.picpath, headUrl, ivHead);

        // 设置名字
        String name = entity.account == null ? "" : entity.account;
        tvName.setText(name);

        // 设置内容
        String content = entity.content == null ? "" : entity.content;
        tvContent.setText(content);

        // 设置时间
        String create = entity.created == null ? "" : entity.created;
        tvCreate.setText(create);

        // 设置状态
        if (TextUtils.isEmpty(entity.booker)) {
            // A null or empty booker counts as not replied; any other value, even a single space,
            // counts as replied and selects the label.
            tvState.setText("未回复");
            // Selected is reset here as well, otherwise a view set to true by an earlier fill
            // would stay selected.
            tvState.setSelected(false);
        } else {
            tvState.setText("已回复");
            tvState.setSelected(true);
        }
    }
}
