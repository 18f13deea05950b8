/*
 * Lists CommunistPartyData items in one of three row layouts: ACTIVITY, STYLE or STUDY. The layout
 * comes from a single adapter-wide type field rather than from each item, so all rows share it.
 * getView inflates a fresh row on each call, collects that layout's views into a matching holder,
 * stores the holder as the row's tag, and copies the item's text in with null turned into empty
 * text. Only the STUDY layout has a read-state view, and it is visible only when APP.getParty() is
 * true.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bc.base.APP;
import cn.bc.utils.ImageLoader;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.CommunistPartyData;

import java.util.List;

public class CommunistPartyAdapter extends BaseAdapter {

	@BindView(R.id.item_communist_part_iv_image)
	ImageView ivImage;
	@BindView(R.id.item_communist_part_tv_content)
	TextView tvContent;
	@BindView(R.id.item_communist_part_tv_date)
	TextView tvDate;
	@BindView(R.id.item_communist_part_tv_name)
	TextView tvName;
	@BindView(R.id.item_communist_part_tv_title)
	TextView tvTitle;

	/**
	 * The caller's list is kept by reference, so later changes to it appear after a redraw. It
	 * must not be null, because getCount reads its size.
	 */
	private List<CommunistPartyData> mList;
	private Context mContext;
	private LayoutInflater mInflater;

	/**
	 * One value for the whole adapter. ACTIVITY is the default.
	 */
	private int type = ACTIVITY;

	/**
	 * Values accepted by setType, each selecting one row layout in getView.
	 */
	public static final int ACTIVITY = 0;
	public static final int STYLE = 1;
	public static final int STUDY = 2;

	public CommunistPartyAdapter(Context mContext, List<CommunistPartyData> list) {
		this.mList = list;
		this.mContext = mContext;
		// The inflater is created once from the given context and reused for every row.
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommunistPartyData cpData = (CommunistPartyData) getItem(position);

		ViewHolderActivity holderActivity;
		ViewHolderStyle holderStyle;
		ViewHolderStudy holderStudy;

		// Each row is inflated anew; convertView is not reused. Unknown types yield null.
		View view = null;

		switch (type) {
			case ACTIVITY:
				holderActivity = new ViewHolderActivity();
				// With a null parent, the layout root's layout parameters are not applied during
				// inflation.
				view = mInflater.inflate(R.layout.item_communist_part_activity, null);
				holderActivity.ivImage = (ImageView) view.findViewById(R.id.item_communist_part_iv_image);
				holderActivity.tvName = (TextView) view.findViewById(R.id.item_communist_part_tv_name);
				holderActivity.tvTitle = (TextView) view.findViewById(R.id.item_communist_part_tv_title);
				holderActivity.tvAddress = (TextView) view.findViewById(R.id.item_communist_part_tv_address);
				holderActivity.tvContent = (TextView) view.findViewById(R.id.item_communist_part_tv_content);
				// In the ACTIVITY layout the date is read from the view with the time id, into the
				// holder's tvDate.
				holderActivity.tvDate = (TextView) view.findViewById(R.id.item_communist_part_tv_time);
				view.setTag(holderActivity);

				ImageLoader.loadImage(mContext, cpData.picpath, "@!small", holderActivity.ivImage);
				holderActivity.tvName.setText(cpData.committeename == null ? "" : cpData.committeename);
				holderActivity.tvTitle.setText(cpData.title == null ? "" : cpData.title);
				holderActivity.tvContent.setText(cpData.summary == null ? "" : cpData.summary);
				// Activity rows show sportdate, while STYLE and STUDY rows show publishdate.
				holderActivity.tvDate.setText(cpData.sportdate == null ? "" : cpData.sportdate);
				holderActivity.tvAddress.setText(cpData.address == null ? "" : cpData.address);

				break;

			case STYLE:
				holderStyle = new ViewHolderStyle();
				view = mInflater.inflate(R.layout.item_communist_part_style, null);
				holderStyle.ivImage = (ImageView) view.findViewById(R.id.item_communist_part_iv_image);
				holderStyle.tvName = (TextView) view.findViewById(R.id.item_communist_part_tv_name);
				holderStyle.tvTitle = (TextView) view.findViewById(R.id.item_communist_part_tv_title);
				holderStyle.tvContent = (TextView) view.findViewById(R.id.item_communist_part_tv_content);
				holderStyle.tvDate = (TextView) view.findViewById(R.id.item_communist_part_tv_date);
				view.setTag(holderStyle);

				ImageLoader.loadImage(mContext, cpData.picpath, "@!small", holderStyle.ivImage);
				holderStyle.tvName.setText(cpData.committeename == null ? "" : cpData.committeename);
				holderStyle.tvTitle.setText(cpData.title == null ? "" : cpData.title);
				holderStyle.tvContent.setText(cpData.summary == null ? "" : cpData.summary);
				holderStyle.tvDate.setText(cpData.publishdate == null ? "" : cpData.publishdate);

				break;
			case STUDY:
				holderStudy = new ViewHolderStudy();
				view = mInflater.inflate(R.layout.item_communist_part_study, null);
				// The read-state label comes from the view with the read id.
				holderStudy.tvState = (TextView) view.findViewById(R.id.item_communist_part_tv_read);
				holderStudy.tvName = (TextView) view.findViewById(R.id.item_communist_part_tv_name);
				holderStudy.tvTitle = (TextView) view.findViewById(R.id.item_communist_part_tv_title);
				holderStudy.tvContent = (TextView) view.findViewById(R.id.item_communist_part_tv_content);
				holderStudy.tvDate = (TextView) view.findViewById(R.id.item_communist_part_tv_date);
				view.setTag(holderStudy);

				// When APP.getParty() is false the label is INVISIBLE, so it keeps its space and
				// the row's layout does not shift.
				if (APP.getParty()) {
					// An isread of "1" gives the selected 已读 label. A null or any other value
					// gives 未读.
					if (TextUtils.equals("1", cpData.isread)) {
						holderStudy.tvState.setSelected(true);
						holderStudy.tvState.setText("已读");
					} else {
						holderStudy.tvState.setSelected(false);
						holderStudy.tvState.setText("未读");
					}
					holderStudy.tvState.setVisibility(View.VISIBLE);
				} else {
					holderStudy.tvState.setVisibility(View.INVISIBLE);
				}
				holderStudy.tvName.setText(cpData.committeename == null ? "" : cpData.committeename);
				holderStudy.tvTitle.setText(cpData.title == null ? "" : cpData.title);
				holderStudy.tvContent.setText(cpData.summary == null ? "" : cpData.summary);
				holderStudy.tvDate.setText(cpData.publishdate == null ? "" : cpData.publishdate);

				break;
		}


		return view;
	}

	/**
	 * Switches the layout for every row. No redraw starts here, so rows already shown keep their
	 * old layout until the list redraws.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Holder for ACTIVITY rows; this is the only layout with an address view.
	 */
	class ViewHolderActivity {
		ImageView ivImage;
		TextView tvName;
		TextView tvTitle;
		TextView tvDate;
		TextView tvAddress;
		TextView tvContent;
	}

	/**
	 * Holder for STYLE rows: the same views as ACTIVITY except the address.
	 */
	class ViewHolderStyle {
		ImageView ivImage;
		TextView tvName;
		TextView tvTitle;
		TextView tvDate;
		TextView tvContent;
	}

	/**
	 * Holder for STUDY rows, which have no image but do have a read-state label.
	 */
	class ViewHolderStudy {
		TextView tvName;
		TextView tvState;
		TextView tvTitle;
		TextView tvDate;
		TextView tvContent;
	}
}
