/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): a fixed registry of the platforms the
 * share menu offers. No app keys, no network.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    private static final Platform[] PLATFORMS = {
            new Platform("Wechat"),
            new Platform("WechatMoments"),
            new Platform("QQ"),
            new Platform("SinaWeibo")
    };

    private ShareSDK() {
    }

    public static Platform[] getPlatformList() {
        return PLATFORMS.clone();
    }

    /**
     * The platform with that name, or null.
     */
    public static Platform getPlatform(String name) {
        for (Platform platform : PLATFORMS) {
            if (platform.getName().equals(name)) {
                return platform;
            }
        }
        return null;
    }
}
