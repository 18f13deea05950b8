/*
 * ButterKnife entry point for MeOurMarkDetailActivity: builds its ViewBinding from the finder and
 * source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOurMarkDetailActivity_ViewBinder implements ViewBinder<MeOurMarkDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MeOurMarkDetailActivity target, Object source) {
    return new MeOurMarkDetailActivity_ViewBinding<>(target, finder, source);
  }
}
