/*
 * Lets ButterKnife bind a TodayActivity by returning a TodayActivity_ViewBinding, which performs
 * the field lookups.
 */
package com.solsaza.pointhelp.home.today;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayActivity_ViewBinder implements ViewBinder<TodayActivity> {
  @Override public Unbinder bind(Finder finder, TodayActivity target, Object source) {
    return new TodayActivity_ViewBinding<>(target, finder, source);
  }
}
