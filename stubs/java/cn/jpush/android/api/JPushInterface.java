// Stand-in for JPush (cn.jpush.android.api): reaches no push service; it keeps the values it is
// given so they can be read back.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static boolean debugMode;
    public static boolean initialized;
    public static String alias;
    public static Set<String> tags;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * The callback runs at once on the calling thread with code 0, unlike JPush, which answers
     * later, after its server replies.
     */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags) {
        setAliasAndTags(context, newAlias, newTags, null);
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
                                       TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags;
        if (callback != null) {
            callback.gotResult(0, newAlias, newTags);
        }
    }
}
