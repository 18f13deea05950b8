/*
 * Gives MealOrderingPayAdapter a MealOrderingPayAdapter_ViewBinding that fills its view fields
 * from source.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealOrderingPayAdapter_ViewBinder implements ViewBinder<MealOrderingPayAdapter> {
  @Override public Unbinder bind(Finder finder, MealOrderingPayAdapter target, Object source) {
    return new MealOrderingPayAdapter_ViewBinding<>(target, finder, source);
  }
}
