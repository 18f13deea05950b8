/*
 * Binding entry for MeOrderingDetailAdapter. Every bind call returns a new ViewBinding that fills
 * the adapter's five row views and can unbind them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingDetailAdapter_ViewBinder implements ViewBinder<MeOrderingDetailAdapter> {
  @Override public Unbinder bind(final Finder finder, final MeOrderingDetailAdapter target,
      Object source) {
    return new MeOrderingDetailAdapter_ViewBinding<>(target, finder, source);
  }
}
