/*
 * ButterKnife binder that creates an ExpressGetFragment_ViewBinding for a fragment and the view
 * its fields are bound from.
 */
package com.solsaza.pointhelp.home.express;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressGetFragment_ViewBinder implements ViewBinder<ExpressGetFragment> {
  @Override public Unbinder bind(Finder finder, ExpressGetFragment target, Object source) {
    return new ExpressGetFragment_ViewBinding<>(target, finder, source);
  }
}
