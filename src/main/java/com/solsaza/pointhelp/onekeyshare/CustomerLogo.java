/*
 * Plain data holder for one extra share-menu entry: label, bitmap and click listener are public
 * fields set directly, with no checks.
 */
package com.solsaza.pointhelp.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义扩展的分享菜单logo */
public class CustomerLogo {
	public String label;
	public Bitmap logo;
	public View.OnClickListener listener;
}
