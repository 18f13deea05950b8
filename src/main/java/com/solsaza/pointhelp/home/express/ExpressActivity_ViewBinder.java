/*
 * ButterKnife binder that hands an ExpressActivity and its view source to a new
 * ExpressActivity_ViewBinding.
 */
package com.solsaza.pointhelp.home.express;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressActivity_ViewBinder implements ViewBinder<ExpressActivity> {
  @Override public Unbinder bind(Finder finder, ExpressActivity target, Object source) {
    return new ExpressActivity_ViewBinding<>(target, finder, source);
  }
}
