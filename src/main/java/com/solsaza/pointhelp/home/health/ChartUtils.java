/*
 * Sets up a line chart found inside a given View and fills it with two fixed series of six points
 * each: a holo-blue set labelled 高压 and a red set labelled 低压. Only the x-axis labels come from
 * the caller. getIntance looks up the chart and applies its description, gesture, border,
 * background and axis settings. It then hands the chart to setData and starts a two-second Y
 * animation. setData either swaps new values into the chart's existing first two data sets, or,
 * when the chart holds no data yet, builds both styled sets with their value formatters and
 * attaches them.
 */
package com.solsaza.pointhelp.home.health;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    /**
     * 得到折线图实例
     *
     * @param view   包含折线图的View
     * @param resId  折线图的id
     * @param name   描述文字
     * @param xVales x轴数据
     * @return 折线图
     */
    public static LineChart getIntance(View view, int resId, String name, final List<String> xVales) {
        // The view with resId must be a LineChart: another widget type fails the cast, and a
        // missing id leaves null, so the next call throws.
        LineChart lineChart = (LineChart) view.findViewById(resId);

        lineChart.setDescription(name);
        lineChart.setDescriptionColor(Color.BLUE);
        lineChart.setDescriptionTextSize(10);
        lineChart.setNoDataTextDescription("暂无数据");

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(Color.LTGRAY);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setBackgroundColor(Color.parseColor("#F1F1F1"));
        // 取消右侧的Y轴
        lineChart.getAxisRight().setEnabled(false);

        // X轴的属性
        XAxis xAxis = lineChart.getXAxis();
        // The labels go to the axis here and again into LineData in setData, so both hold the same
        // caller list.
        xAxis.setEnabled(true);
        xAxis.setValues(xVales);
        // add data
        setData(lineChart, xVales);
        // The animation is started after setData so that it plays over the freshly attached
        // values.
        lineChart.animateY(2000);
        return lineChart;
    }




    /**
     * 设置折线图数据
     *
     * @param lineChart 折线图
     * @param xVales    x轴数据
     */
    private static void setData(LineChart lineChart, final List<String> xVales) {

        // In each Entry the first argument is the y value and the second is the index into xVales
        // that the point sits above (0 to 5), so the caller's list needs at least six labels to
        // name every point.
        ArrayList<Entry> yVales = new ArrayList<>();
        // y轴的数据
        yVales.add(new Entry(101, 0));
        yVales.add(new Entry(122, 1));
        yVales.add(new Entry(114, 2));
        yVales.add(new Entry(125, 3));
        yVales.add(new Entry(135, 4));
        yVales.add(new Entry(146, 5));

        ArrayList<Entry> yVales1 = new ArrayList<>();
        // y轴的数据
        yVales1.add(new Entry(91, 0));
        yVales1.add(new Entry(76, 1));
        yVales1.add(new Entry(93, 2));
        yVales1.add(new Entry(65, 3));
        yVales1.add(new Entry(74, 4));
        yVales1.add(new Entry(89, 5));


        // When the chart already has data, only the values are swapped, so the colours and
        // formatters set on the first build stay. Index 1 is taken to be the 低压 set that the else
        // branch adds second.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(1);

            set1.setYVals(yVales);
            set2.setYVals(yVales1);

            ((LineData) lineChart.getData()).setXVals(xVales);
            ((LineData) lineChart.getData()).notifyDataChanged();

            // The LineData notify recomputes value ranges, and the chart notify re-measures axes
            // and layout; without both, the chart keeps drawing with the old ranges.
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVales, "高压");
            // 设置线的颜色
            set1.setColor(ColorTemplate.getHoloBlue());

            // 设置圈圈的颜色
            set1.setCircleColor(Color.WHITE);
            // 设置线宽
            set1.setLineWidth(2.5f);

            // 设置半径
            set1.setCircleRadius(3f);

            // Cubic Bezier mode draws a smoothed curve through the points; fill alpha 65 is out of
            // 255.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setDrawCircleHole(false);

            set1.setHighlightEnabled(false);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Values are rounded to whole numbers, and readings above 120 get the 偏高
                    // prefix: 122 gives "偏高122", 114 gives "114", and exactly 120 gives "120".
                    DecimalFormat mFormat = new DecimalFormat("0");
                    String reString = "";
                    if (value > 120) {
                        reString = "偏高" + mFormat.format(value);
                    } else {
                        reString = mFormat.format(value);
                    }

                    return reString;
                }
            });

            LineDataSet set2 = new LineDataSet(yVales1, "低压");
            set2.setColor(Color.RED);
            set2.setCircleColor(Color.WHITE);
            set2.setLineWidth(2.5f);

            set2.setCircleRadius(3f);

            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set2.setFillAlpha(65);
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(false);
            set2.setHighlightEnabled(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            set2.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    DecimalFormat mFormat = new DecimalFormat("0");
                    String reString = "";
                    // Readings below 80 get the 偏低 prefix: 76 gives "偏低76", 91 gives "91", and
                    // exactly 80 gives "80".
                    if (value < 80) {
                        reString = "偏低" + mFormat.format(value);
                    } else {
                        reString = mFormat.format(value);
                    }

                    return reString;
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();

            dataSets.add(set1);
            dataSets.add(set2);

            // Bottom label position and grey text are set only on this first build; later updates
            // leave them as they are.
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.GRAY);

            // The add order fixes index 0 as 高压 and index 1 as 低压, which is the order the update
            // branch reads them back in.
            LineData data = new LineData(xVales, dataSets);
            data.setValueTextColor(Color.DKGRAY);
            data.setValueTextSize(9f);

            // set data
            lineChart.setData(data);
        }
    }

}
