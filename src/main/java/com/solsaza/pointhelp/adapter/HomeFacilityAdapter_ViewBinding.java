/*
 * Finds the title, description and creation-time views in source and assigns them to the adapter.
 * On unbind it sets those three fields back to null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HomeFacilityAdapter_ViewBinding<T extends HomeFacilityAdapter> implements Unbinder {
  protected T target;

  public HomeFacilityAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not a TextView, and the quoted field name
    // appears in the error.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_home_tv_facility_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.item_home_tv_facility_desc, "field 'tvDesc'", TextView.class);
    target.tvCreate = finder.findRequiredViewAsType(source, R.id.item_home_tv_facility_create, "field 'tvCreate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCreate = null;

    this.target = null;
  }
}
