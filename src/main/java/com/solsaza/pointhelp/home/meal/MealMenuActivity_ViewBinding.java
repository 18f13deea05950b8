/*
 * Fills MealMenuActivity's pager and tab bar fields from source by id and type, and ButterKnife
 * throws if either is missing. unbind nulls both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.solsaza.pointhelp.home.meal;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MealMenuActivity_ViewBinding<T extends MealMenuActivity> implements Unbinder {
  protected T target;

  public MealMenuActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.meal_menu_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.meal_menu_tabs, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicator = null;

    this.target = null;
  }
}
