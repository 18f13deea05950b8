/*
 * Fills a list row for a group promotion from a GroupPromotionData entity: a rounded picture, the
 * name, and a start–end date range. The views are bound onto the adapter's own fields at the start
 * of each fill, so those fields point at whichever row was filled last.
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
import com.solsaza.pointhelp.model.GroupPromotionData;

public class GroupPromotionAdapter extends MLAdapterBase<GroupPromotionData> {

    @BindView(R.id.item_group_promotion_iv_head)
    RoundedImageView ivHead;

    @BindView(R.id.item_group_promotion_tv_content)
    TextView tvContent;

    @BindView(R.id.item_group_promotion_tv_date)
    TextView tvDate;

    public GroupPromotionAdapter(Context context, int ItemViewResID) {
        super(context, ItemViewResID);
    }

    @Override
    protected void setItemData(View convertView, GroupPromotionData entity, int position) {
        // This must run before any field is used, since it rebinds the fields to this row's views.
        ButterKnife.bind(this, convertView);

        // 设置图片
        String headUrl = "@!small";
        ImageLoader.loadRoundImage(mContext, entity.picpath, headUrl, ivHead);

        // 设置商品名称
        String name = entity.name == null ? "" : entity.name;
        tvContent.setText(name);

        // 设置团购日期
        String start = entity.startdate == null ? "" : entity.startdate;
        String end = entity.enddate == null ? "" : entity.enddate;
        // A null date becomes an empty string but the dash stays, so start "A" with a null end
        // shows "A—", and two nulls show the dash alone.
        tvDate.setText(start + "—" + end);
    }
}
