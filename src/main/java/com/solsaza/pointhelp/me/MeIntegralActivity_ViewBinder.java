/*
 * Gives ButterKnife a binding for MeIntegralActivity by constructing
 * MeIntegralActivity_ViewBinding from the target, finder and source.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MeIntegralActivity_ViewBinder implements ViewBinder<MeIntegralActivity> {
  @Override 
  public Unbinder bind(Finder finder, MeIntegralActivity target, Object source) {
    return new MeIntegralActivity_ViewBinding<>(target, finder, source);
  }
}
