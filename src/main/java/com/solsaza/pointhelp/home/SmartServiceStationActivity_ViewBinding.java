/*
 * Fills SmartServiceStationActivity's six view fields (description, address, time, phone, list,
 * title) from a layout source by id. Binding fails at once if any view is missing or of another
 * type. No listeners are attached, so unbind only nulls those fields and the target. A second
 * unbind call throws IllegalStateException.
 */
package com.solsaza.pointhelp.home;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class SmartServiceStationActivity_ViewBinding<T extends SmartServiceStationActivity> implements Unbinder {
  protected T target;

  public SmartServiceStationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvDesc = finder.findRequiredViewAsType(source, R.id.smart_service_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.smart_service_tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.smart_service_tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.smart_service_tv_phone, "field 'tvPhone'", TextView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.smart_service_lv_list, "field 'lvList'", ListView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.smart_service_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target doubles as the bound flag: once unbind has cleared it, any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDesc = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.lvList = null;
    target.tvTitle = null;

    this.target = null;
  }
}
