/*
 * Creates the binding that fills PrintHistoryActivity's view fields from source, and returns it as
 * the Unbinder that later clears them.
 */
package com.solsaza.pointhelp.home.print;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintHistoryActivity_ViewBinder implements ViewBinder<PrintHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, PrintHistoryActivity target, Object source) {
    return new PrintHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
