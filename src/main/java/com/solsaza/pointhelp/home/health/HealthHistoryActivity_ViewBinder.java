/*
 * Supplies the binder for HealthHistoryActivity: bind passes the target, view finder and source to
 * a new HealthHistoryActivity_ViewBinding, which does the view lookups.
 */
package com.solsaza.pointhelp.home.health;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthHistoryActivity_ViewBinder
    implements ViewBinder<HealthHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, HealthHistoryActivity target, Object source) {
    return new HealthHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
