/*
 * Hands ButterKnife a MeMessageAdapter_ViewBinding for the given adapter and source view, covering
 * its title, time and content views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeMessageAdapter_ViewBinder implements ViewBinder<MeMessageAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeMessageAdapter target, Object source) {
    return new MeMessageAdapter_ViewBinding<>(target, finder, source);
  }
}
