/*
 * Fills one balance-detail row: remark as title, created as date, and the amount prefixed by flag
 * and coloured by it. Each call rebinds the view fields to the given row view first, so they refer
 * to that row.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeBalanceDetailData;

public class MeBalanceDetailAdapter extends MLAdapterBase<MeBalanceDetailData> {

	@BindView(R.id.item_me_balance_detail_tv_title)
	TextView tvTitle;

	@BindView(R.id.item_me_balance_detail_tv_date)
	TextView tvDate;

	@BindView(R.id.item_me_balance_detail_tv_number)
	TextView tvNumber;

	public MeBalanceDetailAdapter (Context mContext, int mViewXmlId) {
		super(mContext, mViewXmlId);
	}

	@Override
	protected void setItemData (View view, MeBalanceDetailData mData, int position) {
		ButterKnife.bind(this, view);
		String title = mData.remark == null ? "" : mData.remark;
		tvTitle.setText(title);
		String date = mData.created == null ? "" : mData.created;
		tvDate.setText(date);

		String flag = mData.flag == null ? "" : mData.flag;
		// Only the exact flag "-" gives red; "+", an empty flag or a missing one all give green.
		if (TextUtils.equals("-", flag)) {
			tvNumber.setTextColor(Color.RED);
		} else {
			tvNumber.setTextColor(Color.GREEN);
		}

		// A missing amount becomes "0.00"; a present one must parse as a double before numCode
		// formats it with the "0.00" pattern and flag is put in front.
		String money = mData.money == null ? "0.00" : mData.money;
		double numberDouble = Double.parseDouble(money);
		money = ToolsUtil.numCode(numberDouble, "0.00");
		tvNumber.setText(flag + money);
	}

}
