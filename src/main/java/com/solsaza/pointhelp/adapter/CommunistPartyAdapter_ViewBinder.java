/*
 * Creates the binding object that fills CommunistPartyAdapter's view fields from the given source
 * when ButterKnife binds the adapter.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunistPartyAdapter_ViewBinder implements ViewBinder<CommunistPartyAdapter> {
  @Override
  public Unbinder bind(Finder finder, CommunistPartyAdapter target, Object source) {
    return new com.solsaza.pointhelp.adapter.CommunistPartyAdapter_ViewBinding<>(target, finder, source);
  }
}
