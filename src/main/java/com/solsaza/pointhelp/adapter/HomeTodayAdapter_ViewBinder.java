/*
 * Creates the HomeTodayAdapter_ViewBinding that fills a HomeTodayAdapter's view fields from
 * source, returned as its Unbinder.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTodayAdapter_ViewBinder implements ViewBinder<HomeTodayAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeTodayAdapter target, Object source) {
    return new HomeTodayAdapter_ViewBinding<>(target, finder, source);
  }
}
