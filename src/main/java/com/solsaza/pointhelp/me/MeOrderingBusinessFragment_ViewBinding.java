/*
 * Fills MeOrderingBusinessFragment's list, refresh layout and empty-state image fields by looking
 * up each id in the source and requiring the view to exist with the declared type; unbind nulls
 * all three fields and drops the target.
 */
package com.solsaza.pointhelp.me;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MeOrderingBusinessFragment_ViewBinding<T extends MeOrderingBusinessFragment> implements Unbinder {
  protected T target;

  public MeOrderingBusinessFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.me_ordering_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_ordering_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    target.ivNull = finder.findRequiredViewAsType(source, R.id.me_ordering_iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mRefreshLayout = null;
    target.ivNull = null;

    this.target = null;
  }
}
