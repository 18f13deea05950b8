/*
 * Landscape variant of the platform page: it asks for landscape orientation before the base page's
 * creation runs, and gives the base page the landscape adapter when the page asks for one through
 * newAdapter.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic.land;

import com.solsaza.pointhelp.onekeyshare.OnekeyShareThemeImpl;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPage;
import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏平台列表页面的实现 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Requested before super.onCreate so the base page's creation runs with the orientation
		// already requested.
		requestLandscapeOrientation();
		super.onCreate();
	}
	
	@Override
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}
	
}
