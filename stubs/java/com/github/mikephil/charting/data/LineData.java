// Stand-in for MPAndroidChart (com.github.mikephil.charting): the lines of a chart with their
// x labels, value text style and value range.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Caches one y minimum and maximum over all lines, recomputed only by the constructor and
 * notifyDataChanged; the library keeps separate ranges for the left and right axis sides.
 */
public class LineData {

    private List<String> mXVals;
    private final List<ILineDataSet> mDataSets;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;
    private float mYMin;
    private float mYMax;

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
        notifyDataChanged();
    }

    public void setXVals(List<String> xVals) {
        mXVals = xVals;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets == null ? 0 : mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (mDataSets == null || index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Size in sp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Recomputes the value range after the lines' values changed. */
    public void notifyDataChanged() {
        boolean any = false;
        float min = 0f;
        float max = 0f;
        if (mDataSets != null) {
            for (ILineDataSet set : mDataSets) {
                if (set.getYVals() == null) {
                    continue;
                }
                for (Entry e : set.getYVals()) {
                    if (!any) {
                        min = e.getVal();
                        max = e.getVal();
                        any = true;
                    } else {
                        min = Math.min(min, e.getVal());
                        max = Math.max(max, e.getVal());
                    }
                }
            }
        }
        mYMin = min;
        mYMax = max;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
