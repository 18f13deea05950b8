// Stand-in for MPAndroidChart (com.github.mikephil.charting): the area of the chart the lines are
// drawn in, handed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Holds only a content rectangle, which the stub chart rewrites.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
