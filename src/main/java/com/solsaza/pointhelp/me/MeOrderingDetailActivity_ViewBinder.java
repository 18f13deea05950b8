/*
 * Hands ButterKnife a binding for MeOrderingDetailActivity by wrapping target, finder and source
 * in a MeOrderingDetailActivity_ViewBinding.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingDetailActivity_ViewBinder implements ViewBinder<MeOrderingDetailActivity> {
  @Override public Unbinder bind(Finder finder, MeOrderingDetailActivity target, Object source) {
    return new MeOrderingDetailActivity_ViewBinding<>(target, finder, source);
  }
}
