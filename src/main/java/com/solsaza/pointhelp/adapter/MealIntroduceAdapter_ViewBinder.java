/*
 * Connects MealIntroduceAdapter to ButterKnife: bind passes the adapter and row source to a new
 * MealIntroduceAdapter_ViewBinding, which finds the comment row's views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealIntroduceAdapter_ViewBinder implements ViewBinder<MealIntroduceAdapter> {
  @Override public Unbinder bind(Finder finder, MealIntroduceAdapter target, Object source) {
    return new MealIntroduceAdapter_ViewBinding<>(target, finder, source);
  }
}
