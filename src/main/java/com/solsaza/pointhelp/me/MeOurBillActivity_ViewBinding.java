/*
 * Fills MeOurBillActivity's indicator and pager fields from the source by view ID, failing if a
 * required view is absent, and sets them back to null on unbind.
 */
package com.solsaza.pointhelp.me;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeOurBillActivity_ViewBinding<T extends MeOurBillActivity> implements Unbinder {
  protected T target;

  public MeOurBillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIndicator = finder.findRequiredViewAsType(source, R.id.me_our_bill_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.me_our_bill_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
