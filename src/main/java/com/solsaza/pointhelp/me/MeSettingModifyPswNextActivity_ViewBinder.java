/*
 * Butter Knife entry point: bind builds a MeSettingModifyPswNextActivity_ViewBinding, which looks
 * up the activity's views and wires its save button.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeSettingModifyPswNextActivity_ViewBinder implements ViewBinder<MeSettingModifyPswNextActivity> {
  @Override public Unbinder bind(Finder finder, MeSettingModifyPswNextActivity target, Object source) {
    return new MeSettingModifyPswNextActivity_ViewBinding<>(target, finder, source);
  }
}
