/*
 * Hands ButterKnife a MeIntegralAdapter_ViewBinding for the given adapter and source view,
 * covering its title, date and number views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeIntegralAdapter_ViewBinder implements ViewBinder<MeIntegralAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeIntegralAdapter target, Object source) {
    return new MeIntegralAdapter_ViewBinding<>(target, finder, source);
  }
}
