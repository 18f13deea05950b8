/*
 * Lets ButterKnife bind a TodayFragment by returning a TodayFragment_ViewBinding, which performs
 * the field lookups.
 */
package com.solsaza.pointhelp.home.today;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayFragment_ViewBinder implements ViewBinder<TodayFragment> {
  @Override public Unbinder bind(Finder finder, TodayFragment target, Object source) {
    return new TodayFragment_ViewBinding<>(target, finder, source);
  }
}
