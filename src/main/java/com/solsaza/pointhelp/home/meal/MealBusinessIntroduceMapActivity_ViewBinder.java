/*
 * Binds a MealBusinessIntroduceMapActivity by creating a
 * MealBusinessIntroduceMapActivity_ViewBinding for it, which the caller keeps as the Unbinder that
 * releases the binding later.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealBusinessIntroduceMapActivity_ViewBinder implements ViewBinder<MealBusinessIntroduceMapActivity> {
  @Override
  public Unbinder bind(Finder finder, MealBusinessIntroduceMapActivity target, Object source) {
    return new MealBusinessIntroduceMapActivity_ViewBinding<>(target, finder, source);
  }
}
