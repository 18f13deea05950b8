/*
 * Gives ButterKnife the binder for BusinessDetailActivity by creating a binding for the target and
 * source.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailActivity_ViewBinder implements ViewBinder<BusinessDetailActivity> {
  @Override public Unbinder bind(Finder finder, BusinessDetailActivity target, Object source) {
    return new BusinessDetailActivity_ViewBinding<>(target, finder, source);
  }
}
