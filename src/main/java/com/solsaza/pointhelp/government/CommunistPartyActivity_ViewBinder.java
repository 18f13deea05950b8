/*
 * Connects ButterKnife's bind call for CommunistPartyActivity to
 * CommunistPartyActivity_ViewBinding, which does all the view lookups in its constructor.
 */
package com.solsaza.pointhelp.government;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunistPartyActivity_ViewBinder implements ViewBinder<CommunistPartyActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunistPartyActivity target, Object source) {
    return new CommunistPartyActivity_ViewBinding<>(target, finder, source);
  }
}
