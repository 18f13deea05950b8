/*
 * Lets ButterKnife bind MealNutritionActivity: bind creates a MealNutritionActivity_ViewBinding
 * for the target and view source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 生成者：ButterKnife框架
 */
public final class MealNutritionActivity_ViewBinder implements ViewBinder<MealNutritionActivity> {
  @Override
  public Unbinder bind(Finder finder, MealNutritionActivity target, Object source) {
    return new MealNutritionActivity_ViewBinding<>(target, finder, source);
  }
}
