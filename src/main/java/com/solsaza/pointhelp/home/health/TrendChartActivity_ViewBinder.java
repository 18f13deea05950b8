/*
 * Supplies the binder for TrendChartActivity: bind passes the target, view finder and source to a
 * new TrendChartActivity_ViewBinding, which does the view lookups.
 */
package com.solsaza.pointhelp.home.health;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrendChartActivity_ViewBinder
    implements ViewBinder<TrendChartActivity> {
  @Override
  public Unbinder bind(Finder finder, TrendChartActivity target, Object source) {
    return new TrendChartActivity_ViewBinding<>(target, finder, source);
  }
}
