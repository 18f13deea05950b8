/*
 * Hands back a CommunistPartyTypeAdapter_ViewBinding for the target and source; that object is the
 * Unbinder that later clears the fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunistPartyTypeAdapter_ViewBinder implements ViewBinder<CommunistPartyTypeAdapter> {
  @Override public Unbinder bind(Finder finder, CommunistPartyTypeAdapter target, Object source) {
    return new CommunistPartyTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
