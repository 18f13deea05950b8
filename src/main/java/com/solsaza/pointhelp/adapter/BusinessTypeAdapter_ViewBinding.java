/*
 * Sets the adapter's image and title view fields by looking up each id in the source with a type
 * check. unbind clears them and sets target to null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class BusinessTypeAdapter_ViewBinding<T extends BusinessTypeAdapter> implements Unbinder {
  protected T target;

  public BusinessTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivType = finder.findRequiredViewAsType(source, R.id.item_business_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_business_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
