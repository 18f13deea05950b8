/*
 * Creates the binding that fills a HomeTypeAdapter's icon and label fields from source, returned
 * as its Unbinder.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTypeAdapter_ViewBinder implements ViewBinder<HomeTypeAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeTypeAdapter target, Object source) {
    return new HomeTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
