/*
 * ButterKnife binder that creates an ExpressSendFragment_ViewBinding for a fragment and the view
 * its fields are bound from.
 */
package com.solsaza.pointhelp.home.express;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressSendFragment_ViewBinder implements ViewBinder<ExpressSendFragment> {
  @Override public Unbinder bind(Finder finder, ExpressSendFragment target, Object source) {
    return new ExpressSendFragment_ViewBinding<>(target, finder, source);
  }
}
