/*
 * Creates the binding object that fills BusinessDetailAdapter's view fields from the given source
 * when ButterKnife binds the adapter.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailAdapter_ViewBinder implements ViewBinder<BusinessDetailAdapter> {
  @Override
  public Unbinder bind(Finder finder, BusinessDetailAdapter target, Object source) {
    return new com.solsaza.pointhelp.adapter.BusinessDetailAdapter_ViewBinding<>(target, finder, source);
  }
}
