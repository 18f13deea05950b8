/*
 * Wires a MealOnlineActivity to its layout. The constructor looks up the banner, tab indicator,
 * pager and count text by id and stores them in the target's fields. It also sends clicks on the
 * submit button to target.submit(). unbind() reverses all of this and can succeed only once per
 * instance.
 */
package com.solsaza.pointhelp.home.meal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MealOnlineActivity_ViewBinding<T extends MealOnlineActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind() can detach its click listener after the target's fields
   * are cleared.
   */
  private View view2131493329;

  public MealOnlineActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.online_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.meal_online_tabs, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.meal_online_pager, "field 'mViewPager'", ViewPager.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.meal_online_tv_number, "field 'tvNumber'", TextView.class);
    view2131493329 = finder.findRequiredView(source, R.id.meal_online_btn_submit, "method 'submit'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which limits
    // repeated submit() calls from fast taps.
    view2131493329.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind() sets target to null, so any later call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.tvNumber = null;

    view2131493329.setOnClickListener(null);
    view2131493329 = null;

    this.target = null;
  }
}
