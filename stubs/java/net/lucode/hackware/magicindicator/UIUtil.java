// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): its dp-to-pixel helper.
package net.lucode.hackware.magicindicator;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /** Converts dp to whole pixels for the context's screen density. */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
