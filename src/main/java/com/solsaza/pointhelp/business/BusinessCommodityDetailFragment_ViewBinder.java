/*
 * Gives ButterKnife the binder for BusinessCommodityDetailFragment by wrapping the target and the
 * view source in a new binding object.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCommodityDetailFragment_ViewBinder implements ViewBinder<BusinessCommodityDetailFragment> {
  @Override public Unbinder bind(Finder finder, BusinessCommodityDetailFragment target, Object source) {
    return new BusinessCommodityDetailFragment_ViewBinding<>(target, finder, source);
  }
}
