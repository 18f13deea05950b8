/*
 * Creates the binding that fills a HomeBusinessAdapter's view fields from source, returned as the
 * Unbinder that clears them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeBusinessAdapter_ViewBinder implements ViewBinder<HomeBusinessAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeBusinessAdapter target, Object source) {
    return new HomeBusinessAdapter_ViewBinding<>(target, finder, source);
  }
}
