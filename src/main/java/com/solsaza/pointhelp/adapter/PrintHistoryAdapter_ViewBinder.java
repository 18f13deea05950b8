/*
 * Creates the binding that attaches a PrintHistoryAdapter's title and time views from a source,
 * and returns it as the Unbinder that releases them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintHistoryAdapter_ViewBinder implements ViewBinder<PrintHistoryAdapter> {
  @Override
  public Unbinder bind(Finder finder, PrintHistoryAdapter target, Object source) {
    return new PrintHistoryAdapter_ViewBinding<>(target, finder, source);
  }
}
