/*
 * Assigns each annotated view field of a MealOrderingPayAdapter from a source view through a
 * Finder, and can release them again. The constructor looks up all five views by id and casts them
 * to their types. unbind clears them, and it can run only once per binding. The quoted field names
 * are passed to the finder, which uses them to report a view that cannot be found.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class MealOrderingPayAdapter_ViewBinding<T extends MealOrderingPayAdapter> implements Unbinder {
  protected T target;

  /**
   * Each field is replaced on every binding, so the adapter always points at the latest row's
   * views.
   */
  public MealOrderingPayAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_date, "field 'tvDate'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvPrice = null;

    this.target = null;
  }
}
