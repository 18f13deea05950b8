/*
 * Creates the binding that fills a HealthHistoryAdapter's view fields from source and hands it
 * back as the Unbinder that later clears them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthHistoryAdapter_ViewBinder implements ViewBinder<HealthHistoryAdapter> {
  @Override
  public Unbinder bind(Finder finder, HealthHistoryAdapter target, Object source) {
    return new HealthHistoryAdapter_ViewBinding<>(target, finder, source);
  }
}
