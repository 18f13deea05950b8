/*
 * Creates the MealIntroduceActivity_ViewBinding that fills the activity's bound view fields from
 * source, and returns it so the caller can later unbind.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealIntroduceActivity_ViewBinder implements ViewBinder<MealIntroduceActivity> {
  @Override
  public Unbinder bind(Finder finder, MealIntroduceActivity target, Object source) {
    return new MealIntroduceActivity_ViewBinding<>(target, finder, source);
  }
}
