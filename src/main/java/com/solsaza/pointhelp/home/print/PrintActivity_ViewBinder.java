/*
 * Binds PrintActivity by returning a new PrintActivity_ViewBinding built from the target, finder
 * and source.
 */
package com.solsaza.pointhelp.home.print;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrintActivity_ViewBinder implements ViewBinder<PrintActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PrintActivity target, Object source) {
    return new PrintActivity_ViewBinding<>(target, finder, source);
  }
}
