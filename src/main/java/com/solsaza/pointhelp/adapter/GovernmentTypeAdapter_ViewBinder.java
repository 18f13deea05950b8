/*
 * Hands back a GovernmentTypeAdapter_ViewBinding for the target and source; that object is the
 * Unbinder that later clears the fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GovernmentTypeAdapter_ViewBinder implements ViewBinder<GovernmentTypeAdapter> {
  @Override public Unbinder bind(Finder finder, GovernmentTypeAdapter target, Object source) {
    return new GovernmentTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
