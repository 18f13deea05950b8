/*
 * Gives ButterKnife a binding for MeBalanceGetMoneyActivity by constructing
 * MeBalanceGetMoneyActivity_ViewBinding, which does the lookups and listener wiring.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeBalanceGetMoneyActivity_ViewBinder implements ViewBinder<MeBalanceGetMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, MeBalanceGetMoneyActivity target, Object source) {
    return new MeBalanceGetMoneyActivity_ViewBinding<>(target, finder, source);
  }
}
