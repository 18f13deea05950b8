/*
 * Creates the binding that assigns PrintHistoryDetailActivity's five text views from source, and
 * returns it as the Unbinder that later clears them.
 */
package com.solsaza.pointhelp.home.print;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintHistoryDetailActivity_ViewBinder implements ViewBinder<PrintHistoryDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PrintHistoryDetailActivity target, Object source) {
    return new PrintHistoryDetailActivity_ViewBinding<>(target, finder, source);
  }
}
