/*
 * Finds FacilityActivity's banner, list and three text views in source and assigns them to the
 * activity's fields. It also routes taps on the health_tv_history view to target.history(). The
 * target and that view are kept so that unbind can null the fields and remove the listener. Unbind
 * works once; a second call throws.
 */
package com.solsaza.pointhelp.home.handy;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class FacilityActivity_ViewBinding<T extends FacilityActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the history view, which has no field of its own on the target, so that unbind can still
   * detach its listener.
   */
  private View view2131493034;

  public FacilityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBanner = finder.findRequiredViewAsType(source, R.id.facility_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.facility_lv_list, "field 'lvList'", ListView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.facility_tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = finder.findRequiredViewAsType(source, R.id.facility_tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvAuthentication = finder.findRequiredViewAsType(source, R.id.facility_tv_authentication, "field 'tvAuthentication'", TextView.class);
    // This view is only given a click handler and is never stored on the activity, so the lookup
    // is not cast to a type.
    view = finder.findRequiredView(source, R.id.health_tv_history, "method 'history'");
    view2131493034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind is rejected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvAuthentication = null;

    // The click listener is detached from the kept view, then the reference is dropped.
    view2131493034.setOnClickListener(null);
    view2131493034 = null;

    this.target = null;
  }
}
