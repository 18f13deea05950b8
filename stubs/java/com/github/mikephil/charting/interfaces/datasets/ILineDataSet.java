// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a LineChart reads from a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface ILineDataSet {

    String getLabel();

    List<Entry> getYVals();

    int getColor();

    int getCircleColor();

    float getLineWidth();

    float getCircleRadius();

    boolean isDrawCircleHole();

    LineDataSet.Mode getMode();

    ValueFormatter getValueFormatter();
}
