/*
 * Fills the fragment's ListView and WebView fields from the inflated view and clears them again on
 * unbind. Lookups are required, so a missing id or the wrong view type fails at bind time, and the
 * quoted field name appears in the error. A second unbind throws because target is already null.
 */
package com.solsaza.pointhelp.business;

import android.webkit.WebView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class BusinessCommodityDetailFragment_ViewBinding<T extends BusinessCommodityDetailFragment> implements Unbinder {
  protected T target;

  public BusinessCommodityDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.business_detail_lv_list, "field 'lvList'", ListView.class);
    target.mWeb = finder.findRequiredViewAsType(source, R.id.business_detail_wb_web, "field 'mWeb'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mWeb = null;

    this.target = null;
  }
}
