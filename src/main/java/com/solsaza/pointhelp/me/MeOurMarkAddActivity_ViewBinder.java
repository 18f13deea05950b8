/*
 * ButterKnife entry point for MeOurMarkAddActivity: builds its ViewBinding from the finder and
 * source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOurMarkAddActivity_ViewBinder implements ViewBinder<MeOurMarkAddActivity> {
  @Override
  public Unbinder bind(Finder finder, MeOurMarkAddActivity target, Object source) {
    return new MeOurMarkAddActivity_ViewBinding<>(target, finder, source);
  }
}
