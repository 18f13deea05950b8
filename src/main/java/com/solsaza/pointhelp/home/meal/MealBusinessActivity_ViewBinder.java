/*
 * Binds a MealBusinessActivity's views by wrapping it in a MealBusinessActivity_ViewBinding, which
 * the caller keeps as the Unbinder that releases them later.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealBusinessActivity_ViewBinder implements ViewBinder<MealBusinessActivity> {
  @Override
  public Unbinder bind(Finder finder, MealBusinessActivity target, Object source) {
    return new MealBusinessActivity_ViewBinding<>(target, finder, source);
  }
}
