/*
 * Looks up the detail screen's banner, pager, tab indicator and two text views by resource id in
 * source and stores them in the target's fields, and unbind nulls those fields again. The
 * constructor does all the binding, so the fields are only usable after it returns. Unbind works
 * once: it clears target, so a second call throws.
 */
package com.solsaza.pointhelp.home.group;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupPromotionDetailActivity_ViewBinding<T extends GroupPromotionDetailActivity> implements Unbinder {
  protected T target;

  public GroupPromotionDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has another class; the quoted
    // text names the field in that error.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_tabs, "field 'mIndicator'", MagicIndicator.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvData = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_tv_date, "field 'tvData'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.tvName = null;
    target.tvData = null;

    this.target = null;
  }
}
