/*
 * Looks up the two text views of a question row by ID and stores them in the adapter's fields. It
 * can later clear those fields again.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeSettingIssueAdapter_ViewBinding<T extends MeSettingIssueAdapter> implements Unbinder {
  protected T target;

  public MeSettingIssueAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a TextView with that ID in the source; the quoted name identifies the
    // field when it does not.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_me_setting_issue_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_me_setting_issue_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, because the target is set to null below and a second
    // unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
