/*
 * Fills the four bound view fields of GovernmentFragment by looking each one up by id in the
 * source, and clears them again on unbind.
 */
package com.solsaza.pointhelp.government;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class GovernmentFragment_ViewBinding<T extends GovernmentFragment> implements Unbinder {
  protected T target;

  public GovernmentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.government_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.government_lv_list, "field 'lvList'", ListView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.government_gv_type, "field 'gvType'", MLScrollGridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.government_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;
    target.gvType = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
