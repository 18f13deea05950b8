/*
 * Fills one message row from a MeMessageData with its creation time, title and summary, each shown
 * as "" when missing.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ml.base.MLAdapterBase;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.MeMessageData;

public class MeMessageAdapter extends MLAdapterBase<MeMessageData> {

	@BindView(R.id.item_me_message_tv_content)
	TextView tvContent;

	@BindView(R.id.item_me_message_tv_time)
	TextView tvTime;

	@BindView(R.id.item_me_message_tv_title)
	TextView tvTitle;

	public MeMessageAdapter (Context mContext, int mViewXmlId) {
		super(mContext, mViewXmlId);
	}

	@Override
	protected void setItemData (View view, MeMessageData mData, int position) {
		// Rebinding on each call points tvContent, tvTime and tvTitle at this row's view before
		// the setters below run. Without it they would be null or keep an earlier row's views.
		ButterKnife.bind(this, view);
		//创建时间
		String created = mData.created == null ? "" : mData.created;
		tvTime.setText(created);
		//标题
		String title = mData.title == null ? "" : mData.title;
		tvTitle.setText(title);
		//描述
		String summary = mData.summary == null ? "" : mData.summary;
		tvContent.setText(summary);

	}

}
