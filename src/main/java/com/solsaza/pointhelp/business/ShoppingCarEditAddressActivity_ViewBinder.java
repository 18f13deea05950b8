/*
 * Gives ButterKnife the factory for the address form's bindings by building a new
 * ShoppingCarEditAddressActivity_ViewBinding for the target.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarEditAddressActivity_ViewBinder implements ViewBinder<ShoppingCarEditAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarEditAddressActivity target, Object source) {
    return new ShoppingCarEditAddressActivity_ViewBinding<>(target, finder, source);
  }
}
