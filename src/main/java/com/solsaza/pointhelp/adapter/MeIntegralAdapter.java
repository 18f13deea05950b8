/*
 * Fills one row from a MeIntegralData: the point value prefixed by flag and coloured by it,
 * creation time as date, and remark as title.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeIntegralData;

public class MeIntegralAdapter extends MLAdapterBase<MeIntegralData> {

	@BindView(R.id.item_me_integral_tv_title)
	TextView tvTitle;

	@BindView(R.id.item_me_integral_tv_date)
	TextView tvDate;

	@BindView(R.id.item_me_integral_tv_number)
	TextView tvNumber;

	public MeIntegralAdapter (Context mContext, int mViewXmlId) {
		super(mContext, mViewXmlId);
	}

	@Override
	protected void setItemData (View view, MeIntegralData mData, int position) {
		ButterKnife.bind(this, view);
		String flag = mData.flag == null ? "" : mData.flag;
		// Only the exact flag "-" selects app_tv_red. Any other flag, including a missing one,
		// selects cm_font_sky_green from the app's colour resources.
		if (TextUtils.equals(flag, "-")) {
			tvNumber.setTextColor(mContext.getResources().getColor(R.color.app_tv_red));
		} else {
			tvNumber.setTextColor(mContext.getResources().getColor(R.color.cm_font_sky_green));
		}
		// point is shown as text without parsing. Flag "-" with point "20" gives "-20"; a null
		// flag gives just "20", and a null point gives "0".
		String point = mData.point == null ? "0" : mData.point;
		tvNumber.setText(flag + point);
		String datetime = mData.created == null ? "" : mData.created;
		tvDate.setText(datetime);
		String title = mData.remark == null ? "" : mData.remark;
		tvTitle.setText(title);
	}

}
