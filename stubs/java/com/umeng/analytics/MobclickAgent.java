// Stand-in for Umeng analytics (com.umeng.analytics): sends nothing; it keeps the scenario type
// and the name of the screen last resumed.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static EScenarioType scenarioType;
    /** Class name of the screen between onResume and onPause, or null. */
    public static String resumedPage;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void onResume(Context context) {
        resumedPage = context.getClass().getName();
    }

    public static void onPause(Context context) {
        resumedPage = null;
    }
}
