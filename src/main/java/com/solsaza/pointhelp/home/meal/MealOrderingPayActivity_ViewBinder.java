/*
 * Creates a MealOrderingPayActivity_ViewBinding for the given activity, passing the finder and
 * source through so it can look up every view.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealOrderingPayActivity_ViewBinder implements ViewBinder<MealOrderingPayActivity> {
  @Override
  public Unbinder bind(Finder finder, MealOrderingPayActivity target, Object source) {
    return new MealOrderingPayActivity_ViewBinding<>(target, finder, source);
  }
}
