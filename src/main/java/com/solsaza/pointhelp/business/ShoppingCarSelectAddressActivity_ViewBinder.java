/*
 * Connects ButterKnife to ShoppingCarSelectAddressActivity: bind returns a new
 * ShoppingCarSelectAddressActivity_ViewBinding built from the target, finder and source.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarSelectAddressActivity_ViewBinder implements ViewBinder<ShoppingCarSelectAddressActivity> {
  @Override public Unbinder bind(Finder finder, ShoppingCarSelectAddressActivity target,
      Object source) {
    return new ShoppingCarSelectAddressActivity_ViewBinding<>(target, finder, source);
  }
}
