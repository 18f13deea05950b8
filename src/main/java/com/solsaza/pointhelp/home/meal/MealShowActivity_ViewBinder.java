/*
 * ButterKnife entry point for MealShowActivity. bind delegates every lookup to a new
 * MealShowActivity_ViewBinding and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealShowActivity_ViewBinder implements ViewBinder<MealShowActivity> {
  @Override public Unbinder bind(Finder finder, MealShowActivity target, Object source) {
    return new MealShowActivity_ViewBinding<>(target, finder, source);
  }
}
