/*
 * Creates the FixServiceEvaluateActivity_ViewBinding that wires the evaluate screen's views and
 * click handler to the activity.
 */
package com.solsaza.pointhelp.home.fix;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixServiceEvaluateActivity_ViewBinder implements ViewBinder<FixServiceEvaluateActivity> {
  @Override public Unbinder bind(Finder finder, FixServiceEvaluateActivity target, Object source) {
    return new FixServiceEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
