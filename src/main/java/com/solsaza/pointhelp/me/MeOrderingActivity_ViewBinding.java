/*
 * Looks up the indicator and pager of a MeOrderingActivity by id in the source, requiring each
 * view to exist with the declared type, and stores them in the activity's fields; unbind clears
 * both and drops the target, so a second unbind throws.
 */
package com.solsaza.pointhelp.me;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeOrderingActivity_ViewBinding<T extends MeOrderingActivity> implements Unbinder {
  protected T target;

  public MeOrderingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mIndicator = finder.findRequiredViewAsType(source, R.id.me_ordering_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.me_ordering_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
