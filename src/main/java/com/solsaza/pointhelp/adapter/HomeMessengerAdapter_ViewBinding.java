/*
 * Finds the tab and content views in source and stores them in the adapter, then sets those fields
 * back to null on unbind.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HomeMessengerAdapter_ViewBinding<T extends HomeMessengerAdapter> implements Unbinder {
  protected T target;

  public HomeMessengerAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if a view is absent or not a TextView.
    target.tvTab = finder.findRequiredViewAsType(source, R.id.item_home_tv_tab, "field 'tvTab'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_home_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTab = null;
    target.tvContent = null;

    this.target = null;
  }
}
