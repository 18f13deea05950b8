/*
 * Binds ShoppingCarPayActivity by creating a ShoppingCarPayActivity_ViewBinding for the given
 * target and source; the returned Unbinder releases those bindings.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarPayActivity_ViewBinder implements ViewBinder<ShoppingCarPayActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarPayActivity target, Object source) {
    return new ShoppingCarPayActivity_ViewBinding<>(target, finder, source);
  }
}
