/*
 * Creates the binding that fills a HomeFacilityAdapter's three text fields from source, returned
 * as the Unbinder that clears them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFacilityAdapter_ViewBinder implements ViewBinder<HomeFacilityAdapter> {
  @Override
  public Unbinder bind(Finder finder, HomeFacilityAdapter target, Object source) {
    return new HomeFacilityAdapter_ViewBinding<>(target, finder, source);
  }
}
