/*
 * Finds the refresh layout and list view of HealthHistoryActivity by id and stores them in its
 * fields; unbind clears them again and then forgets the target.
 */
package com.solsaza.pointhelp.home.health;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class HealthHistoryActivity_ViewBinding<T extends HealthHistoryActivity> implements Unbinder {
  protected T target;

  public HealthHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name is used in the error message when a view with this id is missing or of
    // another type.
    target.mSwipyLayout = finder.findRequiredViewAsType(source, R.id.health_history_refresh, "field 'mSwipyLayout'", SwipyRefreshLayout.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.health_lv_history, "field 'lvHistory'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipyLayout = null;
    target.lvHistory = null;

    this.target = null;
  }
}
