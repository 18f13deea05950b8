/*
 * Binds a MealBusinessIntroduceActivity's views and click handlers by creating its ViewBinding,
 * and returns it as the Unbinder that later undoes them.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealBusinessIntroduceActivity_ViewBinder implements ViewBinder<MealBusinessIntroduceActivity> {
  @Override
  public Unbinder bind(Finder finder, MealBusinessIntroduceActivity target, Object source) {
    return new MealBusinessIntroduceActivity_ViewBinding<>(target, finder, source);
  }
}
