/*
 * Connects ButterKnife's bind call for GovernmentDetailActivity to
 * GovernmentDetailActivity_ViewBinding, which performs the lookups and click wiring when it is
 * constructed.
 */
package com.solsaza.pointhelp.government;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GovernmentDetailActivity_ViewBinder implements ViewBinder<GovernmentDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GovernmentDetailActivity target, Object source) {
    return new GovernmentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
