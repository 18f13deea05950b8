/*
 * Assigns the fragment's list, refresh layout and empty-state image from the source by view ID,
 * and clears those fields again on unbind.
 */
package com.solsaza.pointhelp.me;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MeOrderingMealFragment_ViewBinding<T extends MeOrderingMealFragment> implements Unbinder {
  protected T target;

  public MeOrderingMealFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type; the quoted
    // field name labels that error.
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_ordering_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_ordering_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    target.ivNull = finder.findRequiredViewAsType(source, R.id.me_ordering_iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mRefreshLayout = null;
    target.ivNull = null;

    this.target = null;
  }
}
