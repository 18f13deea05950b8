/*
 * Draws one or two series of a health item's measurements as a line chart, with up to three
 * headline values above it. onCreate styles the chart in initChartView first. initData then casts
 * the intent data to TrendChartData, sets the title and passes the data to updateUI. updateUI
 * writes the date and the first one to three items into tvValue1 to tvValue3. It then hands the
 * trend list to setData, which turns each series into Entry values. setData either refills the
 * chart's existing data sets or creates styled new ones, and the xDate list supplies the x-axis
 * labels.
 */
package com.solsaza.pointhelp.home.health;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bc.base.BaseAct;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.model.TrendChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键指标走势图页面
 */
public class TrendChartActivity extends BaseAct{

    @BindView(R.id.trend_chart)
    LineChart mChart;

    @BindView(R.id.trend_chart_tv_value1)
    TextView tvValue1;
    @BindView(R.id.trend_chart_tv_value2)
    TextView tvValue2;
    @BindView(R.id.trend_chart_tv_value3)
    TextView tvValue3;
    @BindView(R.id.trend_chart_tv_date)
    TextView tvDate;
    @BindView(R.id.trend_chart_tv_title)
    TextView tvTitle;

    //横坐标值
    private List<String> xDate;
    //第一条线
    private LineDataSet set1;
    //第二条线
    private LineDataSet set2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_chart);
        ButterKnife.bind(this);
        initChartView();
        initData(getIntentData());
    }

    private void initData(Object object) {
        // xDate is only created here, so initData must run before setData appends labels to it;
        // initChartView does not use it.
        if (xDate == null) {
            xDate = new ArrayList<>();
        }
        // Null intent data leaves the chart without any data and the title and values unset.
        if (object != null) {
            TrendChartData mTrendChartData = (TrendChartData) object;
            // E.g. a name of N gives the title "N走势图".
            tvTitle.setText(mTrendChartData.name + "走势图");
            updateUI(mTrendChartData);
        }
    }

    private void initChartView() {
        // 设置描述字体
        mChart.setDescriptionTypeface(Typeface.DEFAULT_BOLD);
        // 设置描述位置
        mChart.setDescriptionPosition(0f, 0f);
        // 设置颜色
        mChart.setDescriptionColor(Color.BLUE);
        // 设置大小
        mChart.setDescriptionTextSize(10.0f);
        // 设置无数据时描述文字
        mChart.setNoDataTextDescription("暂无数据");

        // 设置是否可以触摸,如为 false,则不能拖动，缩放等
        mChart.setTouchEnabled(true);

        // 设置拖拽的摩擦系数
        mChart.setDragDecelerationFrictionCoef(0.9f);

        // 设置是否可以拖拽
        mChart.setDragEnabled(true);

        //设置缩放
        mChart.setScaleEnabled(true);

        //设置是否以网格为背景
        mChart.setDrawGridBackground(false);

        // Draws a light gray border around the chart area.
        mChart.setDrawBorders(true);
        mChart.setBorderColor(Color.LTGRAY);

        //是否可以双击缩放
        mChart.setDoubleTapToZoomEnabled(false);

        // 设置拖动时是否有高亮显示
        mChart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        //设置 X 轴和 Y 轴能否同时缩放
        mChart.setPinchZoom(true);

        //设置图的背景色
        mChart.setBackgroundColor(getResources().getColor(R.color.app_bg));

        // Hides the right Y axis, so values are read against the left one only.
        mChart.getAxisRight().setEnabled(false);

        //设置值被选中的事件
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // dataSetIndex is 0 for the first line and 1 for the second.
                showMessage(getAty(), "Click:" + e.toString() + "它是第" + dataSetIndex + "个");
            }

            @Override
            public void onNothingSelected() {

            }

        });
        // Values animate in along Y over 2000 ms.
        mChart.animateY(2000);
    }

    private void updateUI(TrendChartData data) {
        if (data != null) {
            // A null testdate clears the date text rather than showing "测量日期 : null".
            tvDate.setText(data.testdate == null ? "" : "测量日期 : " + data.testdate);
            // Nothing is shown unless itemlist has entries; zoushilist is read only once this
            // check passes.
            if (data.itemlist != null && !data.itemlist.isEmpty()) {
                List<TrendChartData.Items> ItemList = data.itemlist;
                List<TrendChartData.Trend> valueList = data.zoushilist;
                // Only lists of 1, 2 or 3 items fill the value views, one view per item in order.
                // Longer lists skip the switch but still reach setData.
                switch (ItemList.size()) {
                    case 1:
                        TrendChartData.Items mTItem = ItemList.get(0);
                        if (mTItem != null) {
                            // E.g. name N, value 5.6 and unit u give "N : 5.6u". The view is made
                            // visible only once it has text.
                            tvValue1.setText(mTItem.itemname + " : " + mTItem.itemval + mTItem.itemunit);
                            tvValue1.setVisibility(View.VISIBLE);
                        } else {
                            // In the one-item case a null item returns before setData, so no line
                            // is drawn. In the two- and three-item cases a null item only leaves
                            // its view unset.
                            return;
                        }
                        break;
                    case 2:
                        TrendChartData.Items item1_1 = ItemList.get(0);
                        TrendChartData.Items item2_1 = ItemList.get(1);
                        if (item1_1 != null) {
                            tvValue1.setText(item1_1.itemname + " : " + item1_1.itemval + item1_1.itemunit);
                            tvValue1.setVisibility(View.VISIBLE);
                        }
                        if (item2_1 != null) {
                            tvValue2.setText(item2_1.itemname + " : " + item2_1.itemval + item2_1.itemunit);
                            tvValue2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        TrendChartData.Items item1_2 = ItemList.get(0);
                        TrendChartData.Items item2_2 = ItemList.get(1);
                        TrendChartData.Items item3_2 = ItemList.get(2);
                        if (item1_2 != null) {
                            tvValue1.setText(item1_2.itemname + " : " + item1_2.itemval + item1_2.itemunit);
                            tvValue1.setVisibility(View.VISIBLE);
                        }
                        if (item2_2 != null) {
                            tvValue2.setText(item2_2.itemname + " : " + item2_2.itemval + item2_2.itemunit);
                            tvValue2.setVisibility(View.VISIBLE);
                        }
                        if (item3_2 != null) {
                            tvValue3.setText(item3_2.itemname + " : " + item3_2.itemval + item3_2.itemunit);
                            tvValue3.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                setData(valueList);
            }
        }
    }

    private void setData(List<TrendChartData.Trend> valueList) {
        // A null or empty trend list leaves the chart as it is. Only one or two series are
        // handled, so a list of three or more skips the switch.
        if (valueList != null && !valueList.isEmpty()) {
            int zoushiSize = valueList.size();
            switch (zoushiSize) {
                case 1:
                    // zoushiItem must not be null, since isEmpty and size are called on it
                    // directly.
                    List<TrendChartData.TrendItem> data1 = valueList.get(0).zoushiItem;
                    // The unit of the first point becomes the chart description; an empty series
                    // leaves the description unset.
                    if (!data1.isEmpty()) {
                        mChart.setDescription(data1.get(0).unit);
                    }
                    int size1 = data1.size();
                    ArrayList<Entry> yValsPie1 = new ArrayList<>();
                    double y1Val1;
                    for (int i1 = 0; i1 < size1; i1++) {
                        // Points with a null value are skipped, but every point's date is appended
                        // to xDate, so each entry's original index i1 lines up with its own date.
                        xDate.add(data1.get(i1).tijiandate);
                        if (data1.get(i1).val != null) {
                            // val must be a decimal string, or parseDouble throws
                            // NumberFormatException and stops the build.
                            y1Val1 = Double.parseDouble(data1.get(i1).val);
                            // E.g. vals "5.1", null, "6.0" with dates d0, d1, d2 give the entries
                            // (5.1, 0) and (6.0, 2) and the labels d0, d1, d2. Nothing is drawn at
                            // index 1, but d1 still has its label.
                            yValsPie1.add(new Entry((float) y1Val1, i1));
                        }
                    }
                    // When the chart already holds data sets, the first one is reused and given
                    // the new values and x labels. Both the data and the chart are then told to
                    // recompute. Otherwise a styled set is built and wrapped in a new LineData.
                    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set1.setYVals(yValsPie1);
                        mChart.getData().setXVals(xDate);
                        mChart.getData().notifyDataChanged();
                        mChart.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(yValsPie1, valueList.get(0).name);
                        // Gives the first line a holo blue colour, a 2.5 width, solid white
                        // circles of radius 3 and a smoothed cubic curve.
                        set1.setColor(ColorTemplate.getHoloBlue());
                        set1.setCircleColor(Color.WHITE);
                        set1.setLineWidth(2.5f);
                        set1.setCircleRadius(3f);
                        // 默认为LINEAR(折线) CUBIC_BEZIER（贝塞尔曲线）
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setFillAlpha(65);
                        set1.setFillColor(ColorTemplate.getHoloBlue());
                        set1.setDrawCircleHole(false);
                        // 设置选中点的颜色
                        set1.setHighlightEnabled(false);
                        set1.setHighLightColor(Color.rgb(244, 117, 117));

                        // create a data object with the datasets
                        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1); // add the datasets
                        // 设置x轴标签
                        XAxis xAxis = mChart.getXAxis();
                        // Puts the x-axis labels below the chart in gray.
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setTextColor(Color.GRAY);
                        // create a data object with the datasets
                        LineData data = new LineData(xDate, dataSets);

                        // set data
                        data.setValueTextColor(Color.DKGRAY);
                        data.setValueTextSize(9f);
                        mChart.setData(data);
                    }
                    break;
                case 2:
                    // The x labels come from the first series only. Each point of the second
                    // series uses its own index i, so it sits under the label at that same index.
                    List<TrendChartData.TrendItem> data01 = valueList.get(0).zoushiItem;
                    List<TrendChartData.TrendItem> data02 = valueList.get(1).zoushiItem;
                    int size01 = data01.size();
                    int size02 = data02.size();
                    ArrayList<Entry> yValsPie01 = new ArrayList<>();
                    double y1Val01;
                    // Points with a null value are skipped, but every date of the first series is
                    // appended, so each index keeps its own label.
                    for (int i = 0; i < size01; i++) {
                        xDate.add(data01.get(i).tijiandate);
                        if (data01.get(i).val != null) {
                            y1Val01 = Double.parseDouble(data01.get(i).val);
                            yValsPie01.add(new Entry((float) y1Val01, i));
                        }
                    }
                    ArrayList<Entry> yValsPie02 = new ArrayList<>();
                    double y1Val02;
                    // This loop adds no labels, because the second series reuses the first series'
                    // dates.
                    for (int i = 0; i < size02; i++) {
                        if (data02.get(i).val != null) {
                            y1Val02 = Double.parseDouble(data02.get(i).val);
                            yValsPie02.add(new Entry((float) y1Val02, i));
                        }
                    }
                    // The reuse path reads data sets 0 and 1 as the first and second line, which
                    // the creation branch below adds in that order.
                    if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                        set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
                        set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
                        set1.setYVals(yValsPie01);
                        set2.setYVals(yValsPie02);
                        mChart.getData().setXVals(xDate);
                        mChart.getData().notifyDataChanged();
                        mChart.notifyDataSetChanged();
                    } else {
                        // create a dataset and give it a type
                        set1 = new LineDataSet(yValsPie01, valueList.get(0).name);
                        set1.setColor(ColorTemplate.getHoloBlue());
                        set1.setCircleColor(Color.WHITE);
                        set1.setLineWidth(2.5f);
                        set1.setCircleRadius(3f);
                        // 默认为LINEAR(折线) CUBIC_BEZIER（贝塞尔曲线）
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setFillAlpha(65);
                        set1.setFillColor(ColorTemplate.getHoloBlue());
                        set1.setDrawCircleHole(false);
                        // 设置选中点的颜色
                        set1.setHighlightEnabled(false);
                        set1.setHighLightColor(Color.rgb(244, 117, 117));

                        // create a dataset and give it a type
                        set2 = new LineDataSet(yValsPie02, valueList.get(1).name);
                        set2.setColor(Color.RED);
                        set2.setCircleColor(Color.WHITE);
                        set2.setLineWidth(2.5f);
                        set2.setCircleRadius(3f);
                        // 默认为LINEAR(折线) CUBIC_BEZIER（贝塞尔曲线）
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setFillAlpha(65);
                        set2.setFillColor(Color.RED);
                        set2.setDrawCircleHole(false);
                        // 设置选中点的颜色
                        set2.setHighlightEnabled(false);
                        set2.setHighLightColor(Color.rgb(244, 117, 117));

                        // create a data object with the datasets
                        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1); // add the datasets
                        dataSets.add(set2); // add the datasets
                        // 设置x轴标签
                        XAxis xAxis = mChart.getXAxis();
                        // Puts the x-axis labels below the chart in gray, as in the one-series
                        // case.
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setTextColor(Color.GRAY);
                        // create a data object with the datasets
                        LineData data = new LineData(xDate, dataSets);

                        // set data
                        data.setValueTextColor(Color.DKGRAY);
                        data.setValueTextSize(9f);
                        mChart.setData(data);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the chart before the base class teardown.
        if (mChart != null) {
            mChart = null;
        }
        super.onDestroy();
    }
}
