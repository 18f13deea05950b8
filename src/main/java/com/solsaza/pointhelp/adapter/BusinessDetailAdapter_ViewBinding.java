/*
 * Sets the adapter's five product-row view fields by looking up each id in the source with a type
 * check, and sets them back to null on unbind. The target reference is non-null only while the
 * bindings are active.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class BusinessDetailAdapter_ViewBinding<T extends BusinessDetailAdapter> implements Unbinder {
  protected T target;

  public BusinessDetailAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If the id is missing or the view is not the expected class, the lookup fails, naming the
    // quoted field.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_business_detail_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_business_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice1 = finder.findRequiredViewAsType(source, R.id.item_business_detail_tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = finder.findRequiredViewAsType(source, R.id.item_business_detail_tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.item_business_detail_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvNumber = null;

    // Clearing target records that the bindings are gone and stops this object holding the
    // adapter.
    this.target = null;
  }
}
