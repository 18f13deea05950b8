/*
 * Assigns a HomeTypeAdapter's type ImageView and type TextView from a source view by resource id,
 * and unbind nulls both fields again.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HomeTypeAdapter_ViewBinding<T extends HomeTypeAdapter> implements Unbinder {
  protected T target;

  public HomeTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type.
    target.ivType = finder.findRequiredViewAsType(source, R.id.item_home_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_home_tv_type, "field 'tvType'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
