/*
 * Binds one TextView of a PoliceDownLoadAdapter target from the source by id. unbind clears it and
 * the stored target, and a repeated unbind hits the null check and throws.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the name view of one download row.
 */
public class PoliceDownLoadAdapter_ViewBinding<T extends PoliceDownLoadAdapter> implements Unbinder {
  protected T target;

  public PoliceDownLoadAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.item_police_down_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
