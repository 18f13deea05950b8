/*
 * Fills one member row from a MeMemberData: a circular head picture, the username, a two-way state
 * taken from isaudit, and huzhulink as tab text.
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
import com.solsaza.pointhelp.model.MeMemberData;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeMemberAdapter extends MLAdapterBase<MeMemberData> {

	@BindView(R.id.item_me_member_iv_head)
	CircleImageView ivHead;

	@BindView(R.id.item_me_member_tv_name)
	TextView tvName;

	@BindView(R.id.item_me_member_tv_state)
	TextView tvState;

	@BindView(R.id.item_me_member_tv_tab)
	TextView tvTab;

	public MeMemberAdapter (Context mContext, int mViewXmlId) {
		super(mContext, mViewXmlId);
	}

	@Override
	protected void setItemData (View view, MeMemberData mData, int position) {
		ButterKnife.bind(this, view);
		// loadCircleHeadImage receives the CircleImageView bound above, together with picpath and
		// the "@!small" argument.
		ImageLoader.loadCircleHeadImage(mContext, mData.picpath, "@!small", ivHead);
		String title = mData.username == null ? "" : mData.username;
		tvName.setText(title);


		String isaudit = mData.isaudit;
		// Only isaudit exactly "1" selects the state view and gives the first label. Null or any
		// other value clears the selection and gives the second label. Both branches set both
		// properties, so nothing carries over if the view is reused.
		if (TextUtils.equals("1", isaudit)) {
			tvState.setSelected(true);
			tvState.setText("已激活");
		} else {
			tvState.setSelected(false);
			tvState.setText("未激活");
		}

		String huzhulink = mData.huzhulink == null ? "" : mData.huzhulink;
		tvTab.setText(huzhulink);

	}

}
