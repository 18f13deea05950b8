/*
 * Finds the fragment's list and refresh layout by id inside the inflated view and assigns them to
 * its fields. Each lookup is required and typed, so a missing or wrong-class view fails at bind
 * time. unbind nulls both fields and the target, so a second unbind throws.
 */
package com.solsaza.pointhelp.home.today;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class TodayFragment_ViewBinding<T extends TodayFragment> implements Unbinder {
  protected T target;

  public TodayFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.today_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.today_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
