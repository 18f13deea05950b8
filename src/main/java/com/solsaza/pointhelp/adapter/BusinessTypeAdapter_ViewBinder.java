/*
 * Creates the binding object that fills BusinessTypeAdapter's view fields from the given source
 * when ButterKnife binds the adapter.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessTypeAdapter_ViewBinder implements ViewBinder<BusinessTypeAdapter> {
  @Override
  public Unbinder bind(Finder finder, BusinessTypeAdapter target, Object source) {
    return new com.solsaza.pointhelp.adapter.BusinessTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
