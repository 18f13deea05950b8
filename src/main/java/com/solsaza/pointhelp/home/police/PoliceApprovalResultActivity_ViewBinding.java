/*
 * Fills the three view fields of PoliceApprovalResultActivity from source. The constructor looks
 * up each view by id and requires it to exist with the given type; the quoted field name is used
 * to report a missing or mismatched view. unbind sets the fields back to null and drops the
 * target.
 */
package com.solsaza.pointhelp.home.police;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我要办事 网上民警审批
 */
public class PoliceApprovalResultActivity_ViewBinding<T extends PoliceApprovalResultActivity> implements Unbinder {
  protected T target;

  public PoliceApprovalResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.police_approval_banner, "field 'mBanner'", ImageView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.police_approval_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.police_approval_indicator_tabs, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mViewPager = null;
    target.mIndicator = null;

    this.target = null;
  }
}
