/*
 * Connects MeGroupActivity's three view fields and two click targets to views found in source, and
 * undoes all of it in unbind. Both clicks go through debouncing listeners to the same OnClick
 * method, which tells them apart by view id.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MeGroupActivity_ViewBinding<T extends MeGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131493202;

  private View view2131493200;

  public MeGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.llNull = finder.findRequiredViewAsType(source, R.id.me_group_ll_null, "field 'llNull'", LinearLayout.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_group_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_group_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.me_group_btn, "method 'OnClick'");
    view2131493202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_group_tv_ordering, "method 'OnClick'");
    view2131493200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNull = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131493202.setOnClickListener(null);
    view2131493202 = null;
    view2131493200.setOnClickListener(null);
    view2131493200 = null;

    this.target = null;
  }
}
