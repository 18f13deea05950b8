/*
 * Hands ButterKnife a MeGroupAdapter_ViewBinding for the given adapter and source view, so binding
 * fills its image and text fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeGroupAdapter_ViewBinder implements ViewBinder<MeGroupAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeGroupAdapter target, Object source) {
    return new MeGroupAdapter_ViewBinding<>(target, finder, source);
  }
}
