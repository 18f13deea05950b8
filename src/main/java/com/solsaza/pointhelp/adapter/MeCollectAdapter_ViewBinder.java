/*
 * Hands ButterKnife a MeCollectAdapter_ViewBinding for the given adapter and source view, covering
 * all seven of its bound views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeCollectAdapter_ViewBinder implements ViewBinder<MeCollectAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeCollectAdapter target, Object source) {
    return new MeCollectAdapter_ViewBinding<>(target, finder, source);
  }
}
