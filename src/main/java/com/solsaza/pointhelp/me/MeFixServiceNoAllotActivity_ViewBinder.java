/*
 * Builds the MeFixServiceNoAllotActivity_ViewBinding for a target activity and returns it as the
 * Unbinder that releases those views.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFixServiceNoAllotActivity_ViewBinder implements ViewBinder<MeFixServiceNoAllotActivity> {
  @Override public Unbinder bind(Finder finder, MeFixServiceNoAllotActivity target, Object source) {
    return new MeFixServiceNoAllotActivity_ViewBinding<>(target, finder, source);
  }
}
