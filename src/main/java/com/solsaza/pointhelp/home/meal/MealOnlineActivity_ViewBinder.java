/*
 * Lets ButterKnife bind MealOnlineActivity by creating a MealOnlineActivity_ViewBinding for the
 * target and source and returning it.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 生成者：ButterKnife框架
 */
public final class MealOnlineActivity_ViewBinder implements ViewBinder<MealOnlineActivity> {
  @Override
  public Unbinder bind(Finder finder, MealOnlineActivity target, Object source) {
    return new MealOnlineActivity_ViewBinding<>(target, finder, source);
  }
}
