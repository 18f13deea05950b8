/*
 * ButterKnife entry point for MealOrderingPaySelectActivity. bind returns a new
 * MealOrderingPaySelectActivity_ViewBinding for the given target and source, which does the
 * lookups.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealOrderingPaySelectActivity_ViewBinder implements ViewBinder<MealOrderingPaySelectActivity> {
  @Override public Unbinder bind(Finder finder, MealOrderingPaySelectActivity target, Object source) {
    return new MealOrderingPaySelectActivity_ViewBinding<>(target, finder, source);
  }
}
