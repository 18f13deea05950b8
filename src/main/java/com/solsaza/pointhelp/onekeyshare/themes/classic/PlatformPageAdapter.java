/*
 * Feeds the share grid from a mixed list of Platform and CustomerLogo objects. getView builds a
 * fresh vertical cell on every call, icon over label, and ignores convertView. Each cell's click
 * goes back to the owning page's performCellClick. Subclasses only fix the column count.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsaza.pointhelp.onekeyshare.CustomerLogo;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** 平台列表的格子：每个格子是一个平台或一个自定义 logo，点击交给页面处理 */
public abstract class PlatformPageAdapter extends BaseAdapter {

	private final PlatformPage page;
	/**
	 * The page's own list, not a copy; its order is the grid order.
	 */
	private final ArrayList<Object> cells;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
		this.page = page;
		this.cells = cells;
	}

	/** Cells per row. */
	public abstract int getColumns();

	@Override
	public int getCount() {
		return cells.size();
	}

	@Override
	public Object getItem(int position) {
		return cells.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids stay stable only while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Object cell = cells.get(position);
		float density = parent.getResources().getDisplayMetrics().density;
		// 48dp icons: at density 2.0 that is a 96 px square.
		int iconSize = (int) (48 * density);

		LinearLayout view = new LinearLayout(parent.getContext());
		view.setOrientation(LinearLayout.VERTICAL);
		view.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = (int) (8 * density);
		view.setPadding(0, padding, 0, padding);

		String label;
		// Anything that is not a Platform is cast to CustomerLogo, so cells must hold only those
		// two types.
		if (cell instanceof Platform) {
			label = getPlatformLabel(((Platform) cell).getName());
			// No platform artwork: a round badge with the label's first character.
			TextView icon = new TextView(parent.getContext());
			GradientDrawable circle = new GradientDrawable();
			circle.setShape(GradientDrawable.OVAL);
			circle.setColor(0xFF2E9BE8);
			icon.setBackgroundDrawable(circle);
			icon.setGravity(Gravity.CENTER);
			// Takes the first character of the label, for example 微 for "Wechat". This needs a
			// non-empty label.
			icon.setText(label.substring(0, 1));
			icon.setTextColor(0xFFFFFFFF);
			icon.setTextSize(18);
			view.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
		} else {
			CustomerLogo logo = (CustomerLogo) cell;
			// A null label shows as empty text.
			label = logo.label == null ? "" : logo.label;
			ImageView icon = new ImageView(parent.getContext());
			icon.setImageBitmap(logo.logo);
			view.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
		}

		TextView tvLabel = new TextView(parent.getContext());
		tvLabel.setText(label);
		tvLabel.setTextColor(0xFF333333);
		tvLabel.setTextSize(12);
		tvLabel.setGravity(Gravity.CENTER);
		tvLabel.setPadding(0, (int) (4 * density), 0, 0);
		view.addView(tvLabel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page.performCellClick(cell, v);
			}
		});
		return view;
	}

	/**
	 * Gives display labels for three known platform names; any other name is shown unchanged.
	 */
	private static String getPlatformLabel(String name) {
		if ("Wechat".equals(name)) {
			return "微信";
		} else if ("WechatMoments".equals(name)) {
			return "朋友圈";
		} else if ("SinaWeibo".equals(name)) {
			return "新浪微博";
		}
		return name;
	}
}
