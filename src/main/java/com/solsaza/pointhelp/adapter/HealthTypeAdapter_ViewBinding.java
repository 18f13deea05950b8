/*
 * Finds the type icon and label in source and stores them in the adapter, then sets those fields
 * back to null once on unbind.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HealthTypeAdapter_ViewBinding<T extends HealthTypeAdapter> implements Unbinder {
  protected T target;

  public HealthTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not of the requested class.
    target.ivType = finder.findRequiredViewAsType(source, R.id.item_iv_health_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_tv_health_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
