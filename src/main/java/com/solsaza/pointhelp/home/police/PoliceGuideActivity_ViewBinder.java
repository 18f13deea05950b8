/*
 * Creates a PoliceGuideActivity_ViewBinding for the target, so Butter Knife's bind call can wire
 * the views and return the unbinder.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoliceGuideActivity_ViewBinder implements ViewBinder<PoliceGuideActivity> {
  @Override public Unbinder bind(Finder finder, PoliceGuideActivity target, Object source) {
    return new PoliceGuideActivity_ViewBinding<>(target, finder, source);
  }
}
