/*
 * Builds a MeOrderingActivity_ViewBinding for the target and returns it as the Unbinder that
 * undoes that binding.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingActivity_ViewBinder implements ViewBinder<MeOrderingActivity> {
  @Override
  public Unbinder bind(Finder finder, MeOrderingActivity target, Object source) {
    return new MeOrderingActivity_ViewBinding<>(target, finder, source);
  }
}
