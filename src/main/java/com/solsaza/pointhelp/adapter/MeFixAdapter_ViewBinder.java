/*
 * Hands ButterKnife a MeFixAdapter_ViewBinding for the given adapter and source view, so binding
 * fills its icon and text fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeFixAdapter_ViewBinder implements ViewBinder<MeFixAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeFixAdapter target, Object source) {
    return new MeFixAdapter_ViewBinding<>(target, finder, source);
  }
}
