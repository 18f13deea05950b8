/*
 * Connects ButterKnife's bind call for CommunistPartyDetailActivity to
 * CommunistPartyDetailActivity_ViewBinding, whose constructor does the view lookups and wires the
 * click listener.
 */
package com.solsaza.pointhelp.government;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunistPartyDetailActivity_ViewBinder implements ViewBinder<CommunistPartyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunistPartyDetailActivity target, Object source) {
    return new CommunistPartyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
