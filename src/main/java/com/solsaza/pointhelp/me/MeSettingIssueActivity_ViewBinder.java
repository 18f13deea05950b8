/*
 * Connects MeSettingIssueActivity to its binding: bind creates the object that fills the
 * activity's view fields and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingIssueActivity_ViewBinder implements ViewBinder<MeSettingIssueActivity> {
  @Override public Unbinder bind(Finder finder, MeSettingIssueActivity target, Object source) {
    return new MeSettingIssueActivity_ViewBinding<>(target, finder, source);
  }
}
