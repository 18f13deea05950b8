/*
 * Fills CommunistPartyActivity's four @BindView fields from the given source when it is
 * constructed and sets them back to null on unbind. Each lookup is a required one, so a missing id
 * or a view of another type fails at bind time, with the quoted field name in the error message.
 * The target reference is kept only so that unbind can clear those fields.
 */
package com.solsaza.pointhelp.government;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class CommunistPartyActivity_ViewBinding<T extends CommunistPartyActivity> implements Unbinder {
  protected T target;

  public CommunistPartyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.communist_party_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.communist_party_gv_type, "field 'gvType'", MLScrollGridView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.communist_party_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.communist_party_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the first call clears target at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.gvType = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
