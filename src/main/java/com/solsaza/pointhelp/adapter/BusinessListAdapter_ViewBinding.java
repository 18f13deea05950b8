/*
 * Connects one seller row's views to the fields of a BusinessListAdapter target. unbind clears
 * those fields again, so the row views are no longer referenced through the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, name, address and phone views of one seller row.
 */
public class BusinessListAdapter_ViewBinding<T extends BusinessListAdapter> implements Unbinder {
  protected T target;

  public BusinessListAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails here if source lacks the id or the view has another type, and the error
    // names the quoted field.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_business_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_business_tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.item_business_tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.item_business_tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;

    // Clearing target makes a second unbind throw instead of passing silently.
    this.target = null;
  }
}
