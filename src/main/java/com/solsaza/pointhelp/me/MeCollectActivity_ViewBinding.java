/*
 * Finds the empty-state image, the refresh layout and the swipe list in source and writes them
 * into MeCollectActivity's fields. No click handlers are wired here because the activity sets its
 * own listeners in initView. unbind nulls those fields and the target, and throws if it runs a
 * second time.
 */
package com.solsaza.pointhelp.me;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MeCollectActivity_ViewBinding<T extends MeCollectActivity> implements Unbinder {
  protected T target;

  public MeCollectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivNull = finder.findRequiredViewAsType(source, R.id.me_collect_iv_null, "field 'ivNull'", ImageView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_collect_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_collect_lv_list, "field 'lvList'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNull = null;
    target.mRefreshLayout = null;
    target.lvList = null;

    this.target = null;
  }
}
