/*
 * Binding entry for MeOrderingBusinessAdapter. Each bind call builds a new ViewBinding, which
 * assigns the row views and is returned as the Unbinder.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingBusinessAdapter_ViewBinder implements ViewBinder<MeOrderingBusinessAdapter> {
  @Override public Unbinder bind(final Finder finder, final MeOrderingBusinessAdapter target,
      Object source) {
    return new MeOrderingBusinessAdapter_ViewBinding<>(target, finder, source);
  }
}
