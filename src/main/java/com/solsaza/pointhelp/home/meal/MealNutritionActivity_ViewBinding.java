/*
 * Wires MealNutritionActivity's views and click handlers. The constructor finds each required view
 * in source, stores it in the target's fields, and registers listeners on both header rows that
 * forward to target.onClick. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package com.solsaza.pointhelp.home.meal;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.sample.MLScrollWebView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

/**
 * 生成者：ButterKnife框架
 */
public class MealNutritionActivity_ViewBinding<T extends MealNutritionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the description header row; view2131493321 does
   * the same for the flow row.
   */
  private View view2131493318;

  private View view2131493321;

  public MealNutritionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.nutrition_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.nutrition_gv_type, "field 'gvType'", MLScrollGridView.class);
    target.mWebDesc = finder.findRequiredViewAsType(source, R.id.nutrition_web_desc, "field 'mWebDesc'", MLScrollWebView.class);
    target.mWebFlow = finder.findRequiredViewAsType(source, R.id.nutrition_web_flow, "field 'mWebFlow'", MLScrollWebView.class);
    target.arrowDesc = finder.findRequiredViewAsType(source, R.id.image_arrow1, "field 'arrowDesc'", ImageView.class);
    target.arrowFlow = finder.findRequiredViewAsType(source, R.id.image_arrow2, "field 'arrowFlow'", ImageView.class);
    view2131493318 = finder.findRequiredView(source, R.id.nutrition_ll_desc, "method 'onClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view2131493318.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131493321 = finder.findRequiredView(source, R.id.nutrition_ll_flow, "method 'onClick'");
    view2131493321.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.gvType = null;
    target.mWebDesc = null;
    target.mWebFlow = null;
    target.arrowDesc = null;
    target.arrowFlow = null;

    view2131493318.setOnClickListener(null);
    view2131493318 = null;
    view2131493321.setOnClickListener(null);
    view2131493321 = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
