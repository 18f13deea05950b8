/*
 * Binding entry for MeOurMarkAdapter. Each bind call returns a new ViewBinding, which fills the
 * row views and acts as the Unbinder.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOurMarkAdapter_ViewBinder implements ViewBinder<MeOurMarkAdapter> {
  @Override public Unbinder bind(final Finder finder, final MeOurMarkAdapter target,
      Object source) {
    return new MeOurMarkAdapter_ViewBinding<>(target, finder, source);
  }
}
