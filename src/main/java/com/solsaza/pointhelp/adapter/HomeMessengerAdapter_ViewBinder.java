/*
 * Creates the binding that fills a HomeMessengerAdapter's two text fields from source, returned as
 * the Unbinder that clears them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMessengerAdapter_ViewBinder implements ViewBinder<HomeMessengerAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeMessengerAdapter target, Object source) {
    return new HomeMessengerAdapter_ViewBinding<>(target, finder, source);
  }
}
