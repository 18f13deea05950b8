/*
 * Binds a FixServiceIssueActivity by constructing its view-binding object over the given finder
 * and source and returning it as the Unbinder.
 */
package com.solsaza.pointhelp.home.fix;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixServiceIssueActivity_ViewBinder implements ViewBinder<FixServiceIssueActivity> {
  @Override
  public Unbinder bind(Finder finder, FixServiceIssueActivity target, Object source) {
    return new FixServiceIssueActivity_ViewBinding<>(target, finder, source);
  }
}
