/*
 * Gives ButterKnife the binder for BusinessDetailFragment by creating a binding for the target and
 * source.
 */
package com.solsaza.pointhelp.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailFragment_ViewBinder implements ViewBinder<BusinessDetailFragment> {
  @Override public Unbinder bind(Finder finder, BusinessDetailFragment target, Object source) {
    return new BusinessDetailFragment_ViewBinding<>(target, finder, source);
  }
}
