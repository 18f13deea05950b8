/*
 * Fills MeFixServiceActivity's view fields from the source and routes clicks on me_fix_btn to
 * fix(); unbind undoes both. Every lookup is a required one, so a missing view or a view of the
 * wrong type stops binding. unbind works once: a second call finds target null and throws
 * IllegalStateException.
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

public class MeFixServiceActivity_ViewBinding<T extends MeFixServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so that unbind can remove its click listener.
   */
  private View view2131493161;

  public MeFixServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llNull = finder.findRequiredViewAsType(source, R.id.me_fix_ll_null, "field 'llNull'", LinearLayout.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_fix_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_fix_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.me_fix_btn, "method 'fix'");
    view2131493161 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it forwards to
    // fix().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fix();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields and target were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNull = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    view2131493161.setOnClickListener(null);
    view2131493161 = null;

    this.target = null;
  }
}
