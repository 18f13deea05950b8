/*
 * Butter Knife entry point: bind builds a MeSettingModifyPswActivity_ViewBinding, which looks up
 * the activity's views and wires its click handlers.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeSettingModifyPswActivity_ViewBinder implements ViewBinder<MeSettingModifyPswActivity> {
  @Override public Unbinder bind(Finder finder, MeSettingModifyPswActivity target, Object source) {
    return new MeSettingModifyPswActivity_ViewBinding<>(target, finder, source);
  }
}
