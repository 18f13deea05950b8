/*
 * ButterKnife view binder for ShoppingCarActivity: bind passes the target, finder and source to a
 * new ShoppingCarActivity_ViewBinding and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShoppingCarActivity_ViewBinder implements ViewBinder<ShoppingCarActivity> {
  @Override
  public Unbinder bind(Finder finder, ShoppingCarActivity target, Object source) {
    return new ShoppingCarActivity_ViewBinding<>(target, finder, source);
  }
}
