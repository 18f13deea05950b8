/*
 * Binds the tab icon and label of a HandyTypeAdapter row by the same ids GovernmentTypeAdapter
 * uses, so both adapters can share one row layout; unbind clears them and throws if it is
 * repeated.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HandyTypeAdapter_ViewBinding<T extends HandyTypeAdapter> implements Unbinder {
  protected T target;

  public HandyTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the row lacks this id or the view is not an ImageView.
    target.ivType = finder.findRequiredViewAsType(source, R.id.item_fix_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_fix_tv_type, "field 'tvType'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
