/*
 * Attaches a TrendChartActivity's chart and five text views to its fields, and later detaches
 * them. The constructor looks each view up by id in source and stores it in the target's field.
 * unbind sets them all back to null and drops the target, so it can run only once.
 */
package com.solsaza.pointhelp.home.health;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.solsaza.pointhelp.R;

public class TrendChartActivity_ViewBinding<T extends TrendChartActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing from source or if the view is not of the stated class.
   */
  public TrendChartActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mChart = finder.findRequiredViewAsType(source, R.id.trend_chart, "field 'mChart'", LineChart.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.trend_chart_tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.trend_chart_tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue1 = finder.findRequiredViewAsType(source, R.id.trend_chart_tv_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = finder.findRequiredViewAsType(source, R.id.trend_chart_tv_value2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = finder.findRequiredViewAsType(source, R.id.trend_chart_tv_value3, "field 'tvValue3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null, because the last step of unbind clears it, and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChart = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;

    this.target = null;
  }
}
