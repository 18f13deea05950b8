/*
 * Lets ButterKnife bind a MealOrderingActivity by creating a MealOrderingActivity_ViewBinding,
 * which is returned as the Unbinder that clears it.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealOrderingActivity_ViewBinder implements ViewBinder<MealOrderingActivity> {
  @Override public Unbinder bind(Finder finder,
      MealOrderingActivity target, Object source) {
    return new MealOrderingActivity_ViewBinding<>(target, finder, source);
  }
}
