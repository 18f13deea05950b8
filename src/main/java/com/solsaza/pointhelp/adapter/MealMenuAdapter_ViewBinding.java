/*
 * Assigns four views found in a source to a MealMenuAdapter target (the image, name, tab and price
 * views) and nulls them on unbind. A second unbind throws because the target is already gone.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, name, tabs and price views of one menu row.
 */
public class MealMenuAdapter_ViewBinding<T extends MealMenuAdapter> implements Unbinder {
  protected T target;

  public MealMenuAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids use the item_meal_show prefix and the image id ends in head. The source must
    // therefore come from the layout defining these ids, even though the fields keep their own
    // names.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_meal_show_iv_head, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_meal_show_tv_name, "field 'tvName'", TextView.class);
    target.tvTab = finder.findRequiredViewAsType(source, R.id.item_meal_show_tv_tabs, "field 'tvTab'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_meal_show_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvTab = null;
    target.tvPrice = null;

    this.target = null;
  }
}
