/*
 * Lets ButterKnife bind a BusinessCommodityActivity by creating a
 * BusinessCommodityActivity_ViewBinding over the given finder and source.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCommodityActivity_ViewBinder implements ViewBinder<BusinessCommodityActivity> {
  @Override public Unbinder bind(Finder finder, BusinessCommodityActivity target, Object source) {
    return new BusinessCommodityActivity_ViewBinding<>(target, finder, source);
  }
}
