/*
 * Hands ButterKnife a MeMemberAdapter_ViewBinding for the given adapter and source view, covering
 * its head image and three text views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeMemberAdapter_ViewBinder implements ViewBinder<MeMemberAdapter> {
  @Override
  public Unbinder bind(Finder finder, MeMemberAdapter target, Object source) {
    return new MeMemberAdapter_ViewBinding<>(target, finder, source);
  }
}
