/*
 * Creates the binding object that fills BusinessListAdapter's view fields from the given source
 * when ButterKnife binds the adapter.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessListAdapter_ViewBinder implements ViewBinder<BusinessListAdapter> {
  @Override
  public Unbinder bind(Finder finder, BusinessListAdapter target, Object source) {
    return new com.solsaza.pointhelp.adapter.BusinessListAdapter_ViewBinding<>(target, finder, source);
  }
}
