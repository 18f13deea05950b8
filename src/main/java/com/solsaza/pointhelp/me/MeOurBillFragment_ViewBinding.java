/*
 * Looks up the three views that MeOurBillFragment marks with BindView in the source and assigns
 * them straight to its package-visible fields. If a required view is missing from the source, the
 * lookup fails instead of leaving a null field. unbind clears those fields and the stored target,
 * so calling it a second time throws IllegalStateException.
 */
package com.solsaza.pointhelp.me;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

// Generated code from Butter Knife. Do not modify!
public class MeOurBillFragment_ViewBinding<T extends MeOurBillFragment> implements Unbinder {
  protected T target;

  public MeOurBillFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivNull = finder.findRequiredViewAsType(source, R.id.me_our_iv_null, "field 'ivNull'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_our_bill_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_our_bill_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNull = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
