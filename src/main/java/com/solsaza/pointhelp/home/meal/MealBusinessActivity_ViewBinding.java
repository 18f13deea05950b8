/*
 * Fills the list and refresh-layout fields of a MealBusinessActivity from source by id, and fails
 * if either view is absent or of another class. unbind clears both fields and the target, and
 * throws if it is called a second time.
 */
package com.solsaza.pointhelp.home.meal;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MealBusinessActivity_ViewBinding<T extends MealBusinessActivity> implements Unbinder {
  protected T target;

  public MealBusinessActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.meal_business_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.meal_business_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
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
