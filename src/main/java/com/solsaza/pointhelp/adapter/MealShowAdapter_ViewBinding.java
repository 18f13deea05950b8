/*
 * Sets MealShowAdapter's four view fields from a source view and clears them on unbind. The
 * lookups use resource ids and fixed types, and the field names are passed along for error
 * messages. target is cleared last, so a second unbind throws IllegalStateException.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class MealShowAdapter_ViewBinding<T extends MealShowAdapter> implements Unbinder {
  protected T target;

  public MealShowAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup replaces the previous row's view in the adapter.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_meal_show_iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_meal_show_tv_name, "field 'tvName'", TextView.class);
    target.tvTabs = finder.findRequiredViewAsType(source, R.id.item_meal_show_tv_tabs, "field 'tvTabs'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_meal_show_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvTabs = null;
    target.tvPrice = null;

    this.target = null;
  }
}
