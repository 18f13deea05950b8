package cn.bc.utils;

import android.content.Context;

import com.solsaza.pointhelp.onekeyshare.OnekeyShareThemeImpl;

/**
 * 一键分享入口。platform 为 null 时弹出平台列表，否则直接分享到该平台（ShareSDK 平台名，如 "Wechat"）。
 */
public class MLShareUtils {

    public static void showShare(Context context, String platform, String title, String text, String url) {
        showShare(context, platform, title, text, url, null);
    }

    public static void showShare(Context context, String platform, String title, String text, String url,
                                 String imageUrl) {
        OnekeyShareThemeImpl impl = new OnekeyShareThemeImpl();
        impl.setPlatform(platform);
        impl.setTitle(title);
        impl.setText(text);
        impl.setUrl(url);
        impl.setImageUrl(imageUrl);
        impl.show(context);
    }
}
