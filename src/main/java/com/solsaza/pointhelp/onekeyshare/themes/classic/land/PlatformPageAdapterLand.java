/*
 * Landscape variant of the share-grid adapter. It changes only the column count, six cells per
 * row, and leaves building the cells and handling clicks to PlatformPageAdapter.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic.land;

import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPage;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏的平台格子：每行6个 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	@Override
	public int getColumns() {
		return 6;
	}
}
