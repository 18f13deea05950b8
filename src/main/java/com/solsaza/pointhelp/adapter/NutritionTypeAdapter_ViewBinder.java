/*
 * Gives NutritionTypeAdapter a NutritionTypeAdapter_ViewBinding that fills its view fields from
 * source.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NutritionTypeAdapter_ViewBinder implements ViewBinder<NutritionTypeAdapter> {
  @Override public Unbinder bind(Finder finder, NutritionTypeAdapter target, Object source) {
    return new NutritionTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
