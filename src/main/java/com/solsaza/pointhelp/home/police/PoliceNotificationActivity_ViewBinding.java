/*
 * Looks up the banner, list and refresh layout of PoliceNotificationActivity in source and assigns
 * them to its fields. unbind sets them back to null. No click handlers are bound, so no view
 * reference is kept.
 */
package com.solsaza.pointhelp.home.police;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class PoliceNotificationActivity_ViewBinding<T extends PoliceNotificationActivity> implements Unbinder {
  protected T target;

  public PoliceNotificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.public_notification_banner, "field 'mBanner'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.public_notification_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.public_notification_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
