/*
 * Builds the MeFixServiceAllotActivity_ViewBinding for a target activity and returns it as the
 * Unbinder that releases those views.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFixServiceAllotActivity_ViewBinder implements ViewBinder<MeFixServiceAllotActivity> {
  @Override public Unbinder bind(Finder finder, MeFixServiceAllotActivity target, Object source) {
    return new MeFixServiceAllotActivity_ViewBinding<>(target, finder, source);
  }
}
