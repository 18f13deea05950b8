/*
 * Portrait variant of the platform page: it asks for portrait orientation before the base page's
 * creation runs, and gives the base page the portrait adapter when the page asks for one through
 * newAdapter.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic.port;

import com.solsaza.pointhelp.onekeyshare.OnekeyShareThemeImpl;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPage;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖屏平台列表页面的实现 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Requested before super.onCreate so the base page's creation runs with the orientation
		// already requested.
		requestPortraitOrientation();
		super.onCreate();
	}
	
	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}
	
}
