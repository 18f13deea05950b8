/*
 * Builds a MeMemberActivity_ViewBinding for the target and returns it as the Unbinder that later
 * clears the views and invite click it bound.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeMemberActivity_ViewBinder implements ViewBinder<MeMemberActivity> {
  @Override
  public Unbinder bind(Finder finder, MeMemberActivity target, Object source) {
    return new MeMemberActivity_ViewBinding<>(target, finder, source);
  }
}
