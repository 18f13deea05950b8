/*
 * Gives ButterKnife a binder for FacilityActivity. Each bind call returns a new
 * FacilityActivity_ViewBinding, which does the lookups and acts as the Unbinder.
 */
package com.solsaza.pointhelp.home.handy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FacilityActivity_ViewBinder implements ViewBinder<com.solsaza.pointhelp.home.handy.FacilityActivity> {
  @Override public Unbinder bind(Finder finder, com.solsaza.pointhelp.home.handy.FacilityActivity target, Object source) {
    return new FacilityActivity_ViewBinding<>(target, finder, source);
  }
}
