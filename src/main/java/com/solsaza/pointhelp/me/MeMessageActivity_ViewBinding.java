/*
 * Assigns MeMessageActivity's placeholder image, list and refresh layout from required views in
 * the source, and attaches no click handlers. unbind() nulls those fields and the target, so a
 * second call throws.
 */
package com.solsaza.pointhelp.me;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class MeMessageActivity_ViewBinding<T extends MeMessageActivity> implements Unbinder {
  protected T target;

  /**
   * A missing view id makes the required lookup fail here, before the activity uses any of the
   * fields.
   */
  public MeMessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivNull = finder.findRequiredViewAsType(source, R.id.me_message_iv_null, "field 'ivNull'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_message_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.me_message_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNull = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
