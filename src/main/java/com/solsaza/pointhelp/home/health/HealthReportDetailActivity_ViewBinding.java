/*
 * Finds the date view, name view and detail list of HealthReportDetailActivity by id and stores
 * them in its fields. unbind sets those fields back to null and then drops the target.
 */
package com.solsaza.pointhelp.home.health;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;

import com.solsaza.pointhelp.R;

public class HealthReportDetailActivity_ViewBinding<T extends HealthReportDetailActivity> implements Unbinder {
  protected T target;

  public HealthReportDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvDate = finder.findRequiredViewAsType(source, R.id.health_detail_tv_date, "field 'tvDate'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.health_tv_name, "field 'tvName'", TextView.class);
    // The view found here is checked against MLNoScrollListView, the type the activity's field
    // declares.
    target.ivDetail = finder.findRequiredViewAsType(source, R.id.health_lv_detail, "field 'ivDetail'", MLNoScrollListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvName = null;
    target.ivDetail = null;

    this.target = null;
  }
}
