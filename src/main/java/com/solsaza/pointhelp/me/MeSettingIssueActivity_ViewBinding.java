/*
 * Fills MeSettingIssueActivity's indicator and pager fields from the layout. Each view is looked
 * up by id and checked against its class, and a missing or mismatched view raises an error. unbind
 * sets the fields and the stored target to null. Calling it a second time throws
 * IllegalStateException.
 */
package com.solsaza.pointhelp.me;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeSettingIssueActivity_ViewBinding<T extends MeSettingIssueActivity> implements Unbinder {
  protected T target;

  public MeSettingIssueActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIndicator = finder.findRequiredViewAsType(source, R.id.me_setting_issue_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.me_setting_issue_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
