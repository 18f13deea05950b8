/*
 * Fills one feedback row that holds the user's message on the right and, when present, a reply
 * block on the left. The reply block is shown only if the item has a non-empty answer; otherwise
 * it is removed from the layout. The message text, time and head image are filled for every row.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeSettingSuggestData;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Des:意见反馈
 */

public class MeSettingSuggestAdapter1 extends MLAdapterBase<MeSettingSuggestData> {
    @BindView(R.id.item_me_setting_suggest_right_iv_head)
    CircleImageView ivHead;
    @BindView(R.id.item_me_setting_suggest_right_tv_content)
    TextView tvRightContent;
    @BindView(R.id.item_me_setting_suggest_right_tv_time)
    TextView tvRightTime;
    @BindView(R.id.setting_suggest_ll_left)
    LinearLayout llLeft;
    @BindView(R.id.item_me_setting_suggest_left_tv_content)
    TextView tvLeftContent;
    @BindView(R.id.item_me_setting_suggest_left_tv_time)
    TextView tvLeftTime;

    public MeSettingSuggestAdapter1(Context mContext, int layoutXml) {
        super(mContext, layoutXml);
    }

    @Override
    protected void setItemData(View convertView, MeSettingSuggestData data, int position) {
        // Rebinds all six fields to this row's views first, because the same fields serve every
        // row.
        ButterKnife.bind(this, convertView);
        if (!TextUtils.isEmpty(data.answer)) {
            llLeft.setVisibility(View.VISIBLE);
            tvLeftContent.setText(data.answer);
            tvLeftTime.setText(data.answerdate);
        } else {
            // GONE rather than INVISIBLE, so a row without an answer gives the reply block no
            // space. This also hides the block again in a recycled row that earlier showed an
            // answer.
            llLeft.setVisibility(View.GONE);
        }
        tvRightContent.setText(data.content == null ? "" : data.content);
        tvRightTime.setText(data.created == null ? "" : data.created);
        ImageLoader.loadCircleHeadImage(mContext, data.picpath, "@!small", ivHead);
    }
}
