/*
 * Fills MeOrderingDetailAdapter's rounded image and four text fields with views found by id in the
 * source row. On unbind it sets all five back to null and drops its reference to the adapter.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class MeOrderingDetailAdapter_ViewBinding<T extends MeOrderingDetailAdapter> implements Unbinder {
  protected T target;

  public MeOrderingDetailAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type, and the quoted text names the field
    // in the error.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_date, "field 'tvDate'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_meal_ordering_pay_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvNumber = null;
    target.tvPrice = null;

    this.target = null;
  }
}
