/*
 * Creates the MealMenuFragment_ViewBinding that fills the fragment's bound list field from source,
 * returning it for a later unbind.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealMenuFragment_ViewBinder implements ViewBinder<MealMenuFragment> {
  @Override
  public Unbinder bind(Finder finder, MealMenuFragment target, Object source) {
    return new MealMenuFragment_ViewBinding<>(target, finder, source);
  }
}
