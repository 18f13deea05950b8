/*
 * Fills one product row: a rounded image, the name, a struck-through list price, the shop price,
 * and a sold count that appears only when the item's usestock is "1".
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.BusinessProductData;

public class BusinessDetailAdapter extends MLAdapterBase<BusinessProductData> {

	@BindView(R.id.item_business_detail_iv_image)
	RoundedImageView ivImage;
	@BindView(R.id.item_business_detail_tv_name)
	TextView tvName;
	@BindView(R.id.item_business_detail_tv_price1)
	TextView tvPrice1;
	@BindView(R.id.item_business_detail_tv_price2)
	TextView tvPrice2;
	@BindView(R.id.item_business_detail_tv_number)
	TextView tvNumber;

	public BusinessDetailAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
	}

	@Override
	protected void setItemData(View convertView, BusinessProductData itemData, int position) {
		ButterKnife.bind(this, convertView);
		ImageLoader.loadRoundImage(mContext, itemData.picpath, "@!small", ivImage);
		tvName.setText(itemData.name == null ? "" : itemData.name);
		String price = itemData.oldprice == null ? "0" : itemData.oldprice;
		tvPrice1.setText("门市价：￥" + price);
		// setPaintFlags replaces all paint flags with the strike-through flag alone rather than
		// adding to the existing ones.
		tvPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		price = itemData.currentprice == null ? "" : itemData.currentprice;
		tvPrice2.setText("本店价：￥" + price);
		String number = itemData.salednum == null ? "0" : itemData.salednum;
		// TextUtils.equals accepts a null usestock, which counts as not "1". For example, usestock
		// "1" with salednum "12" shows 已售12份.
		if (TextUtils.equals("1", itemData.usestock)) {
			tvNumber.setText("已售" + number + "份");
			tvNumber.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the count's space in the layout, so rows with and without a count
			// line up the same way.
			tvNumber.setVisibility(View.INVISIBLE);
		}
	}
}
