/*
 * Assigns PrintHistoryActivity's refresh layout and history list from source by id, failing if
 * either view is missing or of the wrong type. Unbind nulls both fields and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.solsaza.pointhelp.home.print;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class PrintHistoryActivity_ViewBinding<T extends PrintHistoryActivity> implements Unbinder {
  protected T target;

  public PrintHistoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSwipyLayout = finder.findRequiredViewAsType(source, R.id.print_history_refresh, "field 'mSwipyLayout'", SwipyRefreshLayout.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.print_lv_history, "field 'lvHistory'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipyLayout = null;
    target.lvHistory = null;

    this.target = null;
  }
}
