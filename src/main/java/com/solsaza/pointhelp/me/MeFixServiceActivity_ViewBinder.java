/*
 * Builds the MeFixServiceActivity_ViewBinding for a target activity and returns it as the Unbinder
 * that later releases those views.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFixServiceActivity_ViewBinder implements ViewBinder<MeFixServiceActivity> {
  @Override public Unbinder bind(Finder finder, MeFixServiceActivity target, Object source) {
    return new MeFixServiceActivity_ViewBinding<>(target, finder, source);
  }
}
