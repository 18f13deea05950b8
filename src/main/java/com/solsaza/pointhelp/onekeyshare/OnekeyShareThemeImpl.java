/*
 * Collects share content through setters, then show() either sends it to one named ShareSDK
 * platform or opens the platform list page chosen by the screen orientation. That page calls back
 * into share() for the tapped platform. share() builds ShareParams from the stored fields, lets
 * the optional callback change them, then hands them to the platform. Setters must run before
 * show() or share(), because the fields are read only at that point.
 */
package com.solsaza.pointhelp.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import com.solsaza.pointhelp.onekeyshare.themes.classic.PlatformPage;
import com.solsaza.pointhelp.onekeyshare.themes.classic.land.PlatformPageLand;
import com.solsaza.pointhelp.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/** 一键分享：保存分享内容，打开平台列表（或直接分享到指定平台） */
public class OnekeyShareThemeImpl {

	private String platform;
	private String title;
	private String text;
	private String url;
	private String imageUrl;
	/**
	 * Starts as an empty list; setCustomerLogos may replace it with null, and PlatformPage checks
	 * for that case.
	 */
	private ArrayList<CustomerLogo> customerLogos = new ArrayList<CustomerLogo>();
	private ShareContentCustomizeCallback customizeCallback;

	/** Platform name; null opens the platform list. */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/** Extra cells shown after the platforms. */
	public void setCustomerLogos(ArrayList<CustomerLogo> customerLogos) {
		this.customerLogos = customerLogos;
	}

	public ArrayList<CustomerLogo> getCustomerLogos() {
		return customerLogos;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	/**
	 * With a platform name the content goes straight to it; otherwise the platform list opens,
	 * in the layout of the current orientation.
	 */
	public void show(Context context) {
		if (platform != null) {
			// If getPlatform gives null, nothing is shared and no page opens.
			Platform target = ShareSDK.getPlatform(platform);
			if (target != null) {
				share(target);
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			}
			// Returns in both cases, so a named platform never falls back to the list.
			return;
		}

		PlatformPage page;
		// Any orientation other than landscape, undefined included, gets the portrait page.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			page = new PlatformPageLand(this);
		} else {
			page = new PlatformPagePort(this);
		}
		page.show(context);
	}

	/** Hands the content to the platform, which keeps the share. */
	public void share(Platform target) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		params.setUrl(url);
		params.setImageUrl(imageUrl);
		// The callback runs after all the fields are set, so it can override any of them for this
		// one platform.
		if (customizeCallback != null) {
			customizeCallback.onShare(target, params);
		}
		target.share(params);
	}
}
