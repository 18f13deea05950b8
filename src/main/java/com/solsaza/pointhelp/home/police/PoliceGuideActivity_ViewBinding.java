/*
 * Wires the banner, list and refresh layout of PoliceGuideActivity into its fields and sends
 * clicks on the download text to its onClick method. A later unbind reverses both and may run only
 * once.
 */
package com.solsaza.pointhelp.home.police;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class PoliceGuideActivity_ViewBinding<T extends PoliceGuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the download text.
   */
  private View view2131493382;

  public PoliceGuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBanner = finder.findRequiredViewAsType(source, R.id.public_guide_banner, "field 'mBanner'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.public_guide_lv_list, "field 'lvList'", ListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.public_guide_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    // The id police_guide_tv_download must exist in the same layout as the three fields, or
    // binding fails here.
    view = finder.findRequiredView(source, R.id.police_guide_tv_download, "method 'onClick'");
    view2131493382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;
    target.mRefreshLayout = null;

    // Removes the listener that captures target before the references are cleared, so the view no
    // longer points back to the activity.
    view2131493382.setOnClickListener(null);
    view2131493382 = null;

    this.target = null;
  }
}
