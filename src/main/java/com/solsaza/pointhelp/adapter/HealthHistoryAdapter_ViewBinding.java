/*
 * Looks up the two row views in source and stores them in the adapter's fields, then sets those
 * fields back to null on unbind.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HealthHistoryAdapter_ViewBinding<T extends HealthHistoryAdapter> implements Unbinder {
  protected T target;

  public HealthHistoryAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if either view is absent or has another type; the quoted field name goes into that
    // error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_scan_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.item_scan_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}
