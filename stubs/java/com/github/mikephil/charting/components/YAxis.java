// Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis of a LineChart; only
// whether it is shown.
package com.github.mikephil.charting.components;

/**
 * Keeps only the enabled flag, unlike the library's full axis settings.
 */
public class YAxis {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
