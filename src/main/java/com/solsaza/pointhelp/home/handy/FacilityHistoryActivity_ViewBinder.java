/*
 * Gives ButterKnife a binder for FacilityHistoryActivity. Each bind call returns a new
 * FacilityHistoryActivity_ViewBinding that holds the lookups.
 */
package com.solsaza.pointhelp.home.handy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FacilityHistoryActivity_ViewBinder implements ViewBinder<com.solsaza.pointhelp.home.handy.FacilityHistoryActivity> {
  @Override public Unbinder bind(Finder finder, com.solsaza.pointhelp.home.handy.FacilityHistoryActivity target, Object source) {
    return new FacilityHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
