/*
 * Creates the FacilityAdapter_ViewBinding that attaches a FacilityAdapter's two text fields to a
 * source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FacilityAdapter_ViewBinder implements ViewBinder<FacilityAdapter> {
  @Override public Unbinder bind(Finder finder, FacilityAdapter target, Object source) {
    return new FacilityAdapter_ViewBinding<>(target, finder, source);
  }
}
