/*
 * ButterKnife entry point for MealOrderingPayResultActivity. bind only constructs the matching
 * _ViewBinding, which does every lookup and is returned as the Unbinder.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealOrderingPayResultActivity_ViewBinder implements ViewBinder<MealOrderingPayResultActivity> {
  @Override public Unbinder bind(Finder finder, MealOrderingPayResultActivity target, Object source) {
    return new MealOrderingPayResultActivity_ViewBinding<>(target, finder, source);
  }
}
