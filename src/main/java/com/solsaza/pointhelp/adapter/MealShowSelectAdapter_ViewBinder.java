/*
 * Gives MealShowSelectAdapter a MealShowSelectAdapter_ViewBinding that fills its view fields from
 * source.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealShowSelectAdapter_ViewBinder implements ViewBinder<MealShowSelectAdapter> {
  @Override public Unbinder bind(Finder finder, MealShowSelectAdapter target, Object source) {
    return new MealShowSelectAdapter_ViewBinding<>(target, finder, source);
  }
}
