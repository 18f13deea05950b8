/*
 * Fills one row from a MyFixData: a fixed name label, the creation time (or "" when missing) and
 * an icon chosen by matching typekid against three fixed keys.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MyFixData;

public class MeFixAdapter extends MLAdapterBase<MyFixData> {

	@BindView(R.id.item_me_fix_iv_type)
	ImageView ivType;

	@BindView(R.id.item_me_fix_tv_name)
	TextView tvName;

	@BindView(R.id.item_me_fix_tv_time)
	TextView tvTime;

	public MeFixAdapter (Context mContext, int mViewXmlId) {
		super(mContext, mViewXmlId);
	}

	@Override
	protected void setItemData (View view, MyFixData mData, int position) {
		ButterKnife.bind(this, view);
		// The name text is the same constant for every row; nothing from mData is used for it.
		tvName.setText("报修");
		String time = mData.created == null ? "" : mData.created;
		tvTime.setText(time);
		String typekid = mData.typekid;
		// typekid is compared exactly with the three keys. A null or unmatched typekid falls
		// through to jiazhuang_pre, so every row gets an icon.
		if (TextUtils.equals(typekid, "k20160722162835gthrf235")) {
			ivType.setImageResource(R.mipmap.shui_pre);
		} else if (TextUtils.equals(typekid, "k201607221805253XSvgjuN")) {
			ivType.setImageResource(R.mipmap.dian_pre);
		} else if (TextUtils.equals(typekid, "k20160722180602z6W315Lu")) {
			ivType.setImageResource(R.mipmap.jiadian_pre);
		} else {
			ivType.setImageResource(R.mipmap.jiazhuang_pre);
		}
	}

}
