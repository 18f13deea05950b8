/*
 * Single-method callback that receives a platform and the share parameters to be sent to it.
 */
package com.solsaza.pointhelp.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 平台分享内容定制回调 */
public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
