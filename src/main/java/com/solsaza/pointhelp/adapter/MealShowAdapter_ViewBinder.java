/*
 * Gives MealShowAdapter a MealShowAdapter_ViewBinding that fills its view fields from source.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MealShowAdapter_ViewBinder implements ViewBinder<MealShowAdapter> {
  @Override public Unbinder bind(Finder finder, MealShowAdapter target, Object source) {
    return new MealShowAdapter_ViewBinding<>(target, finder, source);
  }
}
