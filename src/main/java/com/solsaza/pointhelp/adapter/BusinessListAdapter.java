/*
 * Fills one business row from a BusinessData item: a rounded image, the business name, the address
 * and the telephone number. Null text fields show as empty.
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
import com.solsaza.pointhelp.model.BusinessData;

public class BusinessListAdapter extends MLAdapterBase<BusinessData> {

	@BindView(R.id.item_business_iv_image)
	RoundedImageView ivImage;
	@BindView(R.id.item_business_tv_name)
	TextView tvName;
	@BindView(R.id.item_business_tv_address)
	TextView tvAddress;
	@BindView(R.id.item_business_tv_phone)
	TextView tvPhone;

	public BusinessListAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
	}

	@Override
	protected void setItemData(View convertView, BusinessData itemData, int position) {
		// Binding again on each call points the four fields at the views of the row now being
		// filled.
		ButterKnife.bind(this, convertView);
		ImageLoader.loadRoundImage(mContext, itemData.picpath, "@!small", ivImage);
		// bussname is the item's name field. Null becomes an empty string, so a view does not keep
		// text from an earlier item.
		tvName.setText(itemData.bussname == null ? "" : itemData.bussname);
		tvAddress.setText(itemData.address == null ? "" : itemData.address);
		tvPhone.setText(itemData.telephone == null ? "" : itemData.telephone);
	}
}
