/*
 * ButterKnife binding for BusinessFragment: the constructor finds the list and the refresh layout
 * by id and puts them in the target's fields, and it wires the cart button to car(). The button is
 * kept so that unbind can detach its listener. unbind clears the fields and that listener, and it
 * may run only once.
 */
package com.solsaza.pointhelp.business;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class BusinessFragment_ViewBinding<T extends BusinessFragment> implements Unbinder {
  protected T target;

  private View carView;

  public BusinessFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.business_lv_list, "field 'lvList'", ListView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.business_refresh, "field 'mRefresh'", SwipyRefreshLayout.class);
    View view = finder.findRequiredView(source, R.id.business_iv_btn, "method 'car'");
    carView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps calls car() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mRefresh = null;

    // Removing the listener stops the button from calling into the fragment after unbinding.
    carView.setOnClickListener(null);
    carView = null;

    this.target = null;
  }
}
