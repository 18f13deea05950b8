/*
 * Finds the detail screen's four text views in source and assigns them to the activity's fields.
 * There are no click handlers, so unbind only nulls those fields and its own target. A second
 * unbind throws because the target is already null.
 */
package com.solsaza.pointhelp.home.handy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class FacilityHistoryDetailActivity_ViewBinding<T extends FacilityHistoryDetailActivity> implements Unbinder {
  protected T target;

  public FacilityHistoryDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView, so no field
    // is left null after binding succeeds.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.facility_detail_tv_date, "field 'tvDate'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.facility_detail_tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.facility_detail_tv_price, "field 'tvPrice'", TextView.class);
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.facility_detail_tv_people, "field 'tvPeople'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvPeople = null;

    this.target = null;
  }
}
