/*
 * Gives ButterKnife a binder for FacilityHistoryDetailActivity. Each bind call returns a new
 * FacilityHistoryDetailActivity_ViewBinding, which also serves as the Unbinder.
 */
package com.solsaza.pointhelp.home.handy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FacilityHistoryDetailActivity_ViewBinder implements ViewBinder<com.solsaza.pointhelp.home.handy.FacilityHistoryDetailActivity> {
  @Override public Unbinder bind(Finder finder, com.solsaza.pointhelp.home.handy.FacilityHistoryDetailActivity target, Object source) {
    return new FacilityHistoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
