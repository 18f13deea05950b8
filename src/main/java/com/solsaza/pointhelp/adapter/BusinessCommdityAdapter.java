/*
 * Fills one row of a comment list from a BusinessCommodityCommentData item: a round avatar image,
 * the account name, the creation text, the comment body and a star rating.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.BusinessCommodityCommentData;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCommdityAdapter extends MLAdapterBase<BusinessCommodityCommentData> {

	@BindView(R.id.item_business_commodity_iv_head)
	CircleImageView ivHead;
	@BindView(R.id.item_business_commodity_tv_name)
	TextView tvName;
	@BindView(R.id.item_business_commodity_tv_create)
	TextView tvCreate;
	@BindView(R.id.item_business_commodity_tv_content)
	TextView tvContent;
	@BindView(R.id.item_business_commodity_rb_star)
	RatingBar rbStar;

	public BusinessCommdityAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
	}

	@Override
	protected void setItemData(View convertView, BusinessCommodityCommentData itemData, int position) {
		// Binding on every call points the fields at the views of the row now being filled, so
		// after each call they refer to that row only.
		ButterKnife.bind(this, convertView);
		ImageLoader.loadCircleHeadImage(mContext, itemData.picpath, "@!small", ivHead);
		// Null text becomes an empty string, so a view never keeps text left from an earlier item.
		tvName.setText(itemData.account == null ? "" : itemData.account);
		tvCreate.setText(itemData.created == null ? "" : itemData.created);
		tvContent.setText(itemData.content == null ? "" : itemData.content);
		// A null or empty star count is shown as zero stars; fractional values are kept.
		float rating = TextUtils.isEmpty(itemData.starnum) ? 0 : Float.parseFloat(itemData.starnum);
		// For example, starnum "4" shows four stars. Text that Float.parseFloat cannot read throws
		// NumberFormatException before the rating is set.
		rbStar.setRating(rating);
	}
}
