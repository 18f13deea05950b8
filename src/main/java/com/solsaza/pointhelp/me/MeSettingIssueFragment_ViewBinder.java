/*
 * Connects MeSettingIssueFragment to its binding: bind creates the binding object for the given
 * target and source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingIssueFragment_ViewBinder implements ViewBinder<MeSettingIssueFragment> {
  @Override public Unbinder bind(Finder finder, MeSettingIssueFragment target, Object source) {
    return new MeSettingIssueFragment_ViewBinding<>(target, finder, source);
  }
}
