/*
 * Connects a MealBusinessIntroduceActivity to its layout. The constructor finds each required view
 * by id in source and stores it in the matching field of the target. It also sets click listeners
 * on the description header and the address icon. Both listeners call the target's single onClick,
 * which tells them apart by id. unbind reverses every step and may be called only once.
 */
package com.solsaza.pointhelp.home.meal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class MealBusinessIntroduceActivity_ViewBinding<T extends MealBusinessIntroduceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners from these views, since the target's fields
   * do not hold them.
   */
  private View llDescView;
  private View addressView;

  /**
   * target is final because both anonymous listeners call back into it.
   */
  public MealBusinessIntroduceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.llDesc = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_ll_desc1, "field 'llDesc'", LinearLayout.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.image_arrow, "field 'ivArrow'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_tv_address, "field 'tvAddress'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_tv_phone, "field 'tvPhone'", TextView.class);
    target.rbPro = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_rb_pro, "field 'rbPro'", RatingBar.class);
    target.rbRank = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_rb_rank, "field 'rbRank'", RatingBar.class);
    target.rbPublic = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_rb_public, "field 'rbPublic'", RatingBar.class);
    target.ivImage1 = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_iv_image1, "field 'ivImage1'", ImageView.class);
    target.ivImage2 = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_iv_image2, "field 'ivImage2'", ImageView.class);
    target.ivImage3 = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_iv_image3, "field 'ivImage3'", ImageView.class);
    // findRequiredView fails if the id is absent; the text in its message names the method being
    // wired, not a field.
    View view = finder.findRequiredView(source, R.id.meal_business_introduce_ll_desc, "method 'onClick'");
    llDescView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap toggles the panel
    // or opens the map only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_business_introduce_iv_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null, because the last line of unbind clears it, and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.llDesc = null;
    target.ivArrow = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDesc = null;
    target.tvPhone = null;
    target.rbPro = null;
    target.rbRank = null;
    target.rbPublic = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;

    // Detaching the listeners stops later taps from reaching an activity whose views have been
    // cleared.
    llDescView.setOnClickListener(null);
    llDescView = null;
    addressView.setOnClickListener(null);
    addressView = null;

    this.target = null;
  }
}
