/*
 * Creates the GovernmentAdapter_ViewBinding that attaches a GovernmentAdapter's eight row views to
 * a source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GovernmentAdapter_ViewBinder implements ViewBinder<GovernmentAdapter> {
  @Override public Unbinder bind(Finder finder, GovernmentAdapter target, Object source) {
    return new GovernmentAdapter_ViewBinding<>(target, finder, source);
  }
}
