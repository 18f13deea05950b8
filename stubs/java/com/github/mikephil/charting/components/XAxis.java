// Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis settings of a LineChart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.List;

/**
 * Holds the x axis settings; the stub chart draws labels below the lines whatever setPosition
 * holds, while the library defaults to TOP.
 */
public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private boolean mEnabled = true;
    private List<String> mValues;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Labels used when the chart data carries none. */
    public void setValues(List<String> values) {
        mValues = values;
    }

    public List<String> getValues() {
        return mValues;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
