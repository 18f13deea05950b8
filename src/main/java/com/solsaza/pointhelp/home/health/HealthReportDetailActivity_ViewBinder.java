/*
 * Supplies the binder for HealthReportDetailActivity: bind passes the target, view finder and
 * source to a new HealthReportDetailActivity_ViewBinding, which does the lookups.
 */
package com.solsaza.pointhelp.home.health;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthReportDetailActivity_ViewBinder
    implements ViewBinder<HealthReportDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HealthReportDetailActivity target, Object source) {
    return new HealthReportDetailActivity_ViewBinding<>(target, finder, source);
  }
}
