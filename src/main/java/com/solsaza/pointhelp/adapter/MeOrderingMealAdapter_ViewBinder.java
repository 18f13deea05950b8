/*
 * Binding entry for MeOrderingMealAdapter. Each bind call creates a new ViewBinding that assigns
 * the row views and serves as the Unbinder.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingMealAdapter_ViewBinder implements ViewBinder<MeOrderingMealAdapter> {
  @Override public Unbinder bind(final Finder finder, final MeOrderingMealAdapter target,
      Object source) {
    return new MeOrderingMealAdapter_ViewBinding<>(target, finder, source);
  }
}
