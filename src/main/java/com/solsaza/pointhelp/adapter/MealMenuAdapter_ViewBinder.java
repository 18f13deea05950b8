/*
 * Connects MealMenuAdapter to ButterKnife: bind passes the adapter and row source to a new
 * MealMenuAdapter_ViewBinding for the row's views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealMenuAdapter_ViewBinder implements ViewBinder<MealMenuAdapter> {
  @Override public Unbinder bind(Finder finder, MealMenuAdapter target, Object source) {
    return new MealMenuAdapter_ViewBinding<>(target, finder, source);
  }
}
