/*
 * Connects a MeSettingIssueFragment to its question ListView. The constructor finds the required
 * view under the given source and stores it in lvList. unbind() clears that field and drops the
 * target.
 */
package com.solsaza.pointhelp.me;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the question list.
 */
public class MeSettingIssueFragment_ViewBinding<T extends MeSettingIssueFragment> implements Unbinder {
  protected T target;

  public MeSettingIssueFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.me_setting_issue_lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    this.target = null;
  }
}
