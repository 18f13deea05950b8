/*
 * Creates a SmartServiceStationActivity_ViewBinding for the given activity and layout source and
 * returns it as the Unbinder that later clears the bindings.
 */
package com.solsaza.pointhelp.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SmartServiceStationActivity_ViewBinder implements ViewBinder<SmartServiceStationActivity> {
  @Override
  public Unbinder bind(Finder finder, final SmartServiceStationActivity target, Object source) {
    return new SmartServiceStationActivity_ViewBinding<>(target, finder, source);
  }
}
