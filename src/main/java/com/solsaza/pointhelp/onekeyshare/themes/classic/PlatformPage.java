/*
 * Builds the share chooser entirely in code: a dimmed full-screen root with a bottom panel that
 * holds a title, a grid of cells and a cancel bar. show() hands the page to PlatformPageActivity,
 * which calls setActivity and then onCreate(). Until then activity is null, so getContext(),
 * finish() and the orientation helpers depend on that order. Subclasses supply the adapter and,
 * through it, the column count. Cell taps come back through performCellClick.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solsaza.pointhelp.onekeyshare.CustomerLogo;
import com.solsaza.pointhelp.onekeyshare.OnekeyShareThemeImpl;

import java.util.ArrayList;
import java.util.Collections;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * 平台列表页面：底部一块面板，格子为各平台（和自定义 logo），点格子即分享。
 * Not an Activity itself: show() starts PlatformPageActivity, which hands its window to the page
 * and calls onCreate().
 */
public abstract class PlatformPage {

	/**
	 * Holds the share content; performCellClick passes the tapped platform to it.
	 */
	private final OnekeyShareThemeImpl impl;
	/**
	 * Set only by PlatformPageActivity just before onCreate; null before that.
	 */
	private Activity activity;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	public void show(Context context) {
		PlatformPageActivity.show(context, this);
	}

	void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getContext() {
		return activity;
	}

	public void onCreate() {
		ArrayList<Object> cells = new ArrayList<Object>();
		// Every platform ShareSDK reports comes first, in its order, and the customer logos
		// follow.
		Collections.addAll(cells, (Object[]) ShareSDK.getPlatformList());
		// A null logo list is accepted and simply adds no cells.
		if (impl.getCustomerLogos() != null) {
			cells.addAll(impl.getCustomerLogos());
		}
		PlatformPageAdapter adapter = newAdapter(cells);

		// The sizes below are dp values times density; at xhdpi (2.0) the 44dp title is 88 px
		// high.
		float density = activity.getResources().getDisplayMetrics().density;

		// Dimmed background; a tap outside the panel closes the page.
		FrameLayout root = new FrameLayout(activity);
		// Black at alpha 0x80, so the screen behind shows through half dimmed.
		root.setBackgroundColor(0x80000000);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundColor(Color.WHITE);
		// Clickable so that taps on the panel are consumed there and never reach the root's close
		// listener.
		panel.setClickable(true);

		TextView tvTitle = new TextView(activity);
		tvTitle.setText("分享到");
		tvTitle.setTextColor(0xFF333333);
		tvTitle.setTextSize(16);
		tvTitle.setGravity(Gravity.CENTER);
		panel.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

		GridView grid = new GridView(activity);
		// The column count comes from the subclass's adapter, so the grid and its cells agree on
		// the row width.
		grid.setNumColumns(adapter.getColumns());
		grid.setVerticalSpacing((int) (10 * density));
		grid.setAdapter(adapter);
		panel.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView tvCancel = new TextView(activity);
		tvCancel.setText("取消");
		tvCancel.setTextColor(0xFF666666);
		tvCancel.setTextSize(15);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setBackgroundColor(0xFFF2F2F2);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
		cancelParams.topMargin = (int) (10 * density);
		panel.addView(tvCancel, cancelParams);

		// Bottom gravity with wrap-content height pins the panel to the foot of the screen while
		// the dimmed root fills the rest.
		root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		activity.setContentView(root);
	}

	/**
	 * Both orientation helpers need the activity, so they work only once onCreate has run.
	 */
	protected void requestPortraitOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void requestLandscapeOrientation() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

	/** A cell was tapped: a platform gets the share, a customer logo runs its listener. */
	public void performCellClick(Object cell, View view) {
		// A platform is shared before the page closes. A logo closes the page first and then runs
		// its listener with the tapped cell's view. Any other object is ignored.
		if (cell instanceof Platform) {
			impl.share((Platform) cell);
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			finish();
		} else if (cell instanceof CustomerLogo) {
			CustomerLogo logo = (CustomerLogo) cell;
			// A logo with no listener only closes the page.
			finish();
			if (logo.listener != null) {
				logo.listener.onClick(view);
			}
		}
	}

	public void finish() {
		activity.finish();
	}
}
