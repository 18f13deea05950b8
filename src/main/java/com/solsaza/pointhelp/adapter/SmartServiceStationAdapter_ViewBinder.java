/*
 * Lets ButterKnife bind a SmartServiceStationAdapter by creating a
 * SmartServiceStationAdapter_ViewBinding over the given finder and source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SmartServiceStationAdapter_ViewBinder implements ViewBinder<SmartServiceStationAdapter> {
  @Override public Unbinder bind(Finder finder, SmartServiceStationAdapter target, Object source) {
    return new SmartServiceStationAdapter_ViewBinding<>(target, finder, source);
  }
}
