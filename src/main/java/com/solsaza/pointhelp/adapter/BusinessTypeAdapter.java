/*
 * Shows category tiles, each an image and a title taken from an ImageData item. Selection is held
 * in each item's isSelect flag. setSelectItem sets that flag on the item at the given index,
 * clears it on every other item and redraws. setItemData then turns the flag into the title's
 * selected state.
 */
package com.solsaza.pointhelp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.utils.ImageLoader;
import cn.ml.base.MLAdapterBase;
import cn.ml.base.utils.ToolsUtil;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.ImageData;

import java.util.ArrayList;
import java.util.List;

public class BusinessTypeAdapter extends MLAdapterBase<ImageData> {

	@BindView(R.id.item_business_iv_type)
	ImageView ivType;
	@BindView(R.id.item_business_tv_type)
	TextView tvType;

	/**
	 * Parallel to names: the entry at index i of each list describes the same category.
	 */
	private List<Integer> images;
	private List<String> names;

	public BusinessTypeAdapter(Context context, int itemLayoutId) {
		super(context, itemLayoutId);
	}

	/**
	 * Fills the two lists with eight icons and eight names in matching order. Each list is filled
	 * only while it is empty, so repeated calls add nothing.
	 */
	private void initData() {
		// If either list is null, both are replaced together, so the two lists are never out of
		// step.
		if (images == null || names == null) {
			images = new ArrayList<>();
			names = new ArrayList<>();
		}

		if (images.isEmpty()) {
			images.add(R.mipmap.business_meishi);
			images.add(R.mipmap.business_guoshu);
			images.add(R.mipmap.business_jiankang);
			images.add(R.mipmap.business_shangchao);
			images.add(R.mipmap.business_weixiu);
			images.add(R.mipmap.business_liren);
			images.add(R.mipmap.business_jiaoyu);
			images.add(R.mipmap.business_xiyi);
		}
		if (names.isEmpty()) {
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_food));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_fruit));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_health));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_market));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_fix));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_beauty));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_edu));
			names.add(ToolsUtil.getResourceString(R.string.home_page_business_type_laundry));
		}
	}

	@Override
	protected void setItemData(View convertView, ImageData itemData, int position) {
		ButterKnife.bind(this, convertView);
		ImageLoader.loadImage(mContext, itemData.picpath, "@!small", ivType);
		tvType.setText(itemData.title == null ? "" : itemData.title);
		// The selected state lets the title's styling show which tile is chosen, and it is reset
		// on rows that are not selected.
		if (itemData.isSelect) {
			tvType.setSelected(true);
		} else {
			tvType.setSelected(false);
		}
	}

	/**
	 * Does nothing on a null or empty list. A position outside 0..size-1, for example -1, clears
	 * every flag because no index matches.
	 */
	public void setSelectItem(int position) {
		List<ImageData> list = getList();
		if (list == null || list.isEmpty()) {
			return;
		}
		int size = list.size();
		for (int i = 0; i < size; i++) {
			ImageData data = list.get(i);
			data.isSelect = position == i;
		}
		// A redraw is needed because only the items' flags changed, not the views already on
		// screen.
		notifyDataSetChanged();
	}
}
