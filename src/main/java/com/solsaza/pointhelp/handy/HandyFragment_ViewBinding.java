/*
 * Looks up the screen's four required views in source and assigns them to the HandyFragment's
 * banner, list, type grid and refresh layout fields. unbind reverses this by nulling those fields
 * and dropping the target, and it throws if called a second time. No click listeners are attached
 * here; the fragment sets its own listeners in initView.
 */
package com.solsaza.pointhelp.handy;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class HandyFragment_ViewBinding<T extends HandyFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to reject a repeated call.
   */
  protected T target;

  public HandyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.handy_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.handy_lv_list, "field 'lvList'", ListView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.handy_gv_type, "field 'gvType'", MLScrollGridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.handy_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;
    target.gvType = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
