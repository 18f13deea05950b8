// Stand-in for MPAndroidChart (com.github.mikephil.charting): one line: its values, label and
// look. Fill and highlight settings are kept but not drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private List<Entry> mYVals;
    private final String mLabel;
    private int mColor = ColorTemplate.getHoloBlue();
    private int mCircleColor = ColorTemplate.getHoloBlue();
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private Mode mMode = Mode.LINEAR;
    private int mFillAlpha = 85;
    private int mFillColor = ColorTemplate.getHoloBlue();
    private boolean mDrawCircleHole = true;
    private boolean mHighlightEnabled = true;
    /**
     * Defaults to 0 here; the library's default highlight colour is rgb(255, 187, 115).
     */
    private int mHighLightColor;
    private ValueFormatter mValueFormatter;

    public LineDataSet(List<Entry> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public void setYVals(List<Entry> yVals) {
        mYVals = yVals;
    }

    @Override
    public List<Entry> getYVals() {
        return mYVals;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleRadius(float circleRadius) {
        mCircleRadius = circleRadius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setFillAlpha(int fillAlpha) {
        mFillAlpha = fillAlpha;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    public int getFillColor() {
        return mFillColor;
    }

    public void setDrawCircleHole(boolean drawCircleHole) {
        mDrawCircleHole = drawCircleHole;
    }

    @Override
    public boolean isDrawCircleHole() {
        return mDrawCircleHole;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        mHighlightEnabled = highlightEnabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighLightColor(int highLightColor) {
        mHighLightColor = highLightColor;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        mValueFormatter = valueFormatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
