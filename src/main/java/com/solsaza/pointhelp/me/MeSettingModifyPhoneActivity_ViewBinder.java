/*
 * Connects MeSettingModifyPhoneActivity to its binding: bind creates the object that fills its
 * views and click handlers and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingModifyPhoneActivity_ViewBinder implements ViewBinder<MeSettingModifyPhoneActivity> {
  @Override public Unbinder bind(Finder finder, MeSettingModifyPhoneActivity target, Object source) {
    return new MeSettingModifyPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
