/*
 * Binds a TodayAdapter's views by creating a TodayAdapter_ViewBinding over the given finder and
 * source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayAdapter_ViewBinder implements ViewBinder<TodayAdapter> {
  @Override public Unbinder bind(Finder finder, TodayAdapter target, Object source) {
    return new TodayAdapter_ViewBinding<>(target, finder, source);
  }
}
