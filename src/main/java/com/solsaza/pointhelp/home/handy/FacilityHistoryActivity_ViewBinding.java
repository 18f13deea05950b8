/*
 * Finds the history screen's swipe layout and list in source and assigns them to the activity's
 * fields. unbind nulls both fields and then its own target, so it can run only once.
 */
package com.solsaza.pointhelp.home.handy;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class FacilityHistoryActivity_ViewBinding<T extends FacilityHistoryActivity> implements Unbinder {
  protected T target;

  public FacilityHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw if either id is missing or has the wrong view type.
    target.mSwipyLayout = finder.findRequiredViewAsType(source, R.id.facility_history_refresh, "field 'mSwipyLayout'", SwipyRefreshLayout.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.facility_lv_history, "field 'lvHistory'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means a repeated unbind, which is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipyLayout = null;
    target.lvHistory = null;

    this.target = null;
  }
}
