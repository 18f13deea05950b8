/*
 * Connects MeIntegralActivity's list and refresh-layout fields to views found in the source, and
 * sends debounced clicks on the rule view to the activity's rule(). The constructor does all the
 * binding at once, and unbind() undoes it and can run only once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MeIntegralActivity_ViewBinding<T extends MeIntegralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener attached in the constructor.
   */
  private View view2131493206;

  public MeIntegralActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_integral_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_integral_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.me_integral_tv_rule, "method 'rule'");
    view2131493206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mRefreshLayout = null;

    view2131493206.setOnClickListener(null);
    view2131493206 = null;

    this.target = null;
  }
}
