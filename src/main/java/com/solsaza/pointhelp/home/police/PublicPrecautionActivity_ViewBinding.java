/*
 * Binds the precaution screen's three required views into the activity when constructed, and
 * clears them in unbind. Every lookup must succeed for construction to finish, and unbind may run
 * only once.
 */
package com.solsaza.pointhelp.home.police;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

/**
 * Binds the banner image, the list and its pull-to-refresh layout.
 */
public class PublicPrecautionActivity_ViewBinding<T extends PublicPrecautionActivity> implements Unbinder {
  protected T target;

  public PublicPrecautionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type, naming
    // the field in the message.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.public_precaution_banner, "field 'mBanner'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.public_precaution_lv_list, "field 'lvList'", ListView.class);
    // SwipyRefreshLayout comes from an outside library, so the layout must declare that same class
    // at this id.
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.public_precaution_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the activity's fields are cleared; no listeners were set here, so there is nothing else
    // to detach.
    target.mBanner = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
