/*
 * ButterKnife entry point for MeSettingActivity: builds MeSettingActivity_ViewBinding from the
 * finder and source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingActivity_ViewBinder implements ViewBinder<MeSettingActivity> {
  @Override
  public Unbinder bind(Finder finder, MeSettingActivity target, Object source) {
    return new MeSettingActivity_ViewBinding<>(target, finder, source);
  }
}
