/*
 * Builds the HandyAdapter_ViewBinding for a target and a row view; the returned Unbinder clears
 * the eight fields it fills.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyAdapter_ViewBinder implements ViewBinder<HandyAdapter> {
  @Override
  public Unbinder bind(Finder finder, HandyAdapter target, Object source) {
return new HandyAdapter_ViewBinding<>(target, finder, source);
  }
}
