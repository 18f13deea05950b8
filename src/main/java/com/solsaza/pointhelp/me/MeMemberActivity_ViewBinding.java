/*
 * Fills MeMemberActivity's empty-view, list and refresh-layout fields from views found in the
 * source, and sends debounced clicks on the invite button to invite(). Each lookup is a required
 * one, so a missing view makes binding fail in the constructor. unbind() nulls the fields,
 * detaches the listener and clears target, so it works only once.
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

public class MeMemberActivity_ViewBinding<T extends MeMemberActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the invite button only so that unbind() can detach its listener.
   */
  private View view2131493211;

  public MeMemberActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llNull = finder.findRequiredViewAsType(source, R.id.me_member_ll_null, "field 'llNull'", LinearLayout.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_member_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_member_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.me_member_btn_invite, "method 'invite'");
    view2131493211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNull = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    view2131493211.setOnClickListener(null);
    view2131493211 = null;

    this.target = null;
  }
}
