/*
 * Creates the HandyTypeAdapter_ViewBinding for a target and a row view; its Unbinder clears the
 * icon and label fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyTypeAdapter_ViewBinder implements ViewBinder<HandyTypeAdapter> {
  @Override
  public Unbinder bind(Finder finder, HandyTypeAdapter target, Object source) {
return new HandyTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
