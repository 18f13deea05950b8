/*
 * Creates the HomeSalesAdapter_ViewBinding that fills a HomeSalesAdapter's view fields from
 * source, returned as its Unbinder.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSalesAdapter_ViewBinder implements ViewBinder<HomeSalesAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeSalesAdapter target, Object source) {
    return new HomeSalesAdapter_ViewBinding<>(target, finder, source);
  }
}
