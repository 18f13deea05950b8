/*
 * Creates the FixServiceActivity_ViewBinding that wires the activity's views and click handlers.
 */
package com.solsaza.pointhelp.home.fix;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixServiceActivity_ViewBinder implements ViewBinder<FixServiceActivity> {
  @Override public Unbinder bind(Finder finder, FixServiceActivity target, Object source) {
    return new FixServiceActivity_ViewBinding<>(target, finder, source);
  }
}
