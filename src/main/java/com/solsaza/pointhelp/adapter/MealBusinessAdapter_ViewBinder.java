/*
 * Connects MealBusinessAdapter to ButterKnife: bind passes the adapter and row source to a new
 * MealBusinessAdapter_ViewBinding, which looks up the row's views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealBusinessAdapter_ViewBinder implements ViewBinder<MealBusinessAdapter> {
  @Override public Unbinder bind(Finder finder, MealBusinessAdapter target, Object source) {
    return new MealBusinessAdapter_ViewBinding<>(target, finder, source);
  }
}
