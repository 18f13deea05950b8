/*
 * Fills a row for one product of a group promotion from a GroupPromotionProductData entity:
 * rounded picture, name, a struck-through store price and the group price. The fields are rebound
 * to the current row's views at the start of every fill, so they are shared across rows rather
 * than held per row.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.GroupPromotionProductData;

public class GroupPromotionDetailAdapter extends MLAdapterBase<GroupPromotionProductData> {

    @BindView(R.id.item_group_promotion_detail_iv_head)
    RoundedImageView ivHead;

    @BindView(R.id.item_group_promotion_detail_tv_name)
    TextView tvName;

    @BindView(R.id.item_group_promotion_detail_tv_price1)
    TextView tvDoorPrice;

    @BindView(R.id.item_group_promotion_detail_tv_price2)
    TextView tvGroupPrice;

    public GroupPromotionDetailAdapter(Context context, int ItemViewResID) {
        super(context, ItemViewResID);
    }

    @Override
    protected void setItemData(View convertView, GroupPromotionProductData entity, int position) {
        // This has to come first, because every field used below is assigned by it.
        ButterKnife.bind(this, convertView);

        // 设置商品图片
        String headUrl = "@!small";
        ImageLoader.loadRoundImage(mContext, entity.picpath, headUrl, ivHead);

        // 设置名称
        String name = entity.name == null ? "" : entity.name;
        tvName.setText(name);

        // 设置门市价
        String doorPrice = entity.saledprice == null ? "" : entity.saledprice;
        tvDoorPrice.setText("门市价：￥" + doorPrice);
        // Sets the strike-through flag by replacing the view's paint flags as a whole, so any
        // other paint flag on this label is dropped.
        tvDoorPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // 设置团购价
        String groupPrice = entity.sportprice == null ? "" : entity.sportprice;
        // A null price still shows the prefix, ending at the currency sign with no amount after
        // it.
        tvGroupPrice.setText("参团价：￥" + groupPrice);
    }
}
