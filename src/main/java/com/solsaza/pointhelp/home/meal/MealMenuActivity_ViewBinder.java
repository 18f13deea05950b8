/*
 * Creates the MealMenuActivity_ViewBinding that fills the activity's pager and tab bar fields from
 * source, returning it for a later unbind.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealMenuActivity_ViewBinder implements ViewBinder<MealMenuActivity> {
  @Override
  public Unbinder bind(Finder finder, MealMenuActivity target, Object source) {
    return new MealMenuActivity_ViewBinding<>(target, finder, source);
  }
}
