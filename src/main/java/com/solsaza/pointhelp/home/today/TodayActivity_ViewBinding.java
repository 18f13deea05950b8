/*
 * Assigns TodayActivity's three bound view fields by id when constructed, and clears them when
 * unbound.
 */
package com.solsaza.pointhelp.home.today;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TodayActivity_ViewBinding<T extends TodayActivity> implements Unbinder {
  protected T target;

  public TodayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of the wrong class fails during
    // binding rather than at first use.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.today_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.today_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.today_indicator_tabs, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be undone only once, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mViewPager = null;
    target.mIndicator = null;

    this.target = null;
  }
}
