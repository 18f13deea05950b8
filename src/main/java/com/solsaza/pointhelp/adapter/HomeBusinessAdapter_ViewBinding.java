/*
 * Finds the business image, type label and description views in source and assigns them to the
 * adapter's fields. On unbind it sets those fields back to null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HomeBusinessAdapter_ViewBinding<T extends HomeBusinessAdapter> implements Unbinder {
  protected T target;

  public HomeBusinessAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws if a view is missing or has another type, and names the field in the
    // message.
    target.ivType = finder.findRequiredViewAsType(source, R.id.item_home_iv_business_image, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_home_tv_business_type, "field 'tvType'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.item_home_tv_business_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;
    target.tvDesc = null;

    this.target = null;
  }
}
