/*
 * Portrait variant of the share-grid adapter. It changes only the column count, four cells per
 * row, and leaves building the cells and handling clicks to PlatformPageAdapter.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic.port;

import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPage;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏的平台格子：每行4个 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	@Override
	public int getColumns() {
		return 4;
	}
}
