/*
 * Connects PoliceDownLoadActivity to ButterKnife. bind creates a
 * PoliceDownLoadActivity_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 表格下载
 */
public  final class PoliceDownLoadActivity_ViewBinder implements ViewBinder<PoliceDownLoadActivity> {
  @Override
  public Unbinder bind(Finder finder, PoliceDownLoadActivity target, Object source) {
    return new PoliceDownLoadActivity_ViewBinding<>(target, finder, source);
  }
}
