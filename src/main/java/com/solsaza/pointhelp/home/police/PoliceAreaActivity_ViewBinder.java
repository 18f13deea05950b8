/*
 * Connects PoliceAreaActivity to ButterKnife. bind creates a PoliceAreaActivity_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 辖区民警列表
 */
public  final class PoliceAreaActivity_ViewBinder implements ViewBinder<PoliceAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, PoliceAreaActivity target, Object source) {
    return new PoliceAreaActivity_ViewBinding<>(target, finder, source);
  }
}
