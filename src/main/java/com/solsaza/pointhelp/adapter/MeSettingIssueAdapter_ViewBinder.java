/*
 * Connects MeSettingIssueAdapter to ButterKnife: bind hands the adapter and the row source to a
 * new MeSettingIssueAdapter_ViewBinding, which does the view lookups.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingIssueAdapter_ViewBinder implements ViewBinder<MeSettingIssueAdapter> {
  @Override public Unbinder bind(Finder finder, MeSettingIssueAdapter target, Object source) {
    return new MeSettingIssueAdapter_ViewBinding<>(target, finder, source);
  }
}
