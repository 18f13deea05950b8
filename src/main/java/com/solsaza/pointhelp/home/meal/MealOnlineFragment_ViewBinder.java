/*
 * Lets ButterKnife bind a MealOnlineFragment by creating a MealOnlineFragment_ViewBinding, which
 * is returned as the Unbinder that clears it.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealOnlineFragment_ViewBinder implements ViewBinder<MealOnlineFragment> {
  @Override public Unbinder bind(Finder finder,
      MealOnlineFragment target, Object source) {
    return new MealOnlineFragment_ViewBinding<>(target, finder, source);
  }
}
