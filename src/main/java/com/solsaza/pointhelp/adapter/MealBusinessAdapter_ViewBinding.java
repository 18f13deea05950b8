/*
 * Finds the image, name and rating views of a MealBusinessAdapter target in a source and assigns
 * them to its fields. unbind reverses this field by field and then releases the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, name and star views of one meal seller row.
 */
public class MealBusinessAdapter_ViewBinding<T extends MealBusinessAdapter> implements Unbinder {
  protected T target;

  public MealBusinessAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_meal_business_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_meal_business_tv_name, "field 'tvName'", TextView.class);
    // rbStar must be a RatingBar in the layout; any other view type makes the lookup fail with the
    // 'rbStar' field named.
    target.rbStar = finder.findRequiredViewAsType(source, R.id.item_meal_business_rb_star, "field 'rbStar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.rbStar = null;

    this.target = null;
  }
}
