/*
 * Hands ButterKnife a MeBalanceDetailAdapter_ViewBinding for the given adapter and source view,
 * which fills and later clears its three text views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeBalanceDetailAdapter_ViewBinder implements ViewBinder<MeBalanceDetailAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeBalanceDetailAdapter target, Object source) {
    return new MeBalanceDetailAdapter_ViewBinding<>(target, finder, source);
  }
}
