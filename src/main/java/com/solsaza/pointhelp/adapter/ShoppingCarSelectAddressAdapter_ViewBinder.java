/*
 * Creates the binding that attaches a ShoppingCarSelectAddressAdapter's five row views from a
 * source, and returns it as the Unbinder that releases them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarSelectAddressAdapter_ViewBinder implements ViewBinder<ShoppingCarSelectAddressAdapter> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarSelectAddressAdapter target, Object source) {
    return new ShoppingCarSelectAddressAdapter_ViewBinding<>(target, finder, source);
  }
}
