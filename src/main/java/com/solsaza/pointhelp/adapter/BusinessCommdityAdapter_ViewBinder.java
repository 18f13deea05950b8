/*
 * Creates the binding object that fills BusinessCommdityAdapter's view fields from the given
 * source when ButterKnife binds the adapter.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCommdityAdapter_ViewBinder implements ViewBinder<BusinessCommdityAdapter> {
  @Override
  public Unbinder bind(Finder finder, BusinessCommdityAdapter target, Object source) {
    return new com.solsaza.pointhelp.adapter.BusinessCommdityAdapter_ViewBinding<>(target, finder, source);
  }
}
