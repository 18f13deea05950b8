/*
 * Looks up the icon ImageView and label TextView of a service-entry row by id and stores them on
 * the adapter. unbind nulls them and drops the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class PublicPoliceTypeAdapter_ViewBinding<T extends PublicPoliceTypeAdapter> implements Unbinder {
  protected T target;

  public PublicPoliceTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivType = finder.findRequiredViewAsType(source, R.id.item_home_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_home_tv_type, "field 'tvType'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
