/*
 * Binds the fragment's web view and list view from source by resource id into its fields, and
 * nulls both again on unbind.
 */
package com.solsaza.pointhelp.home.group;

import android.webkit.WebView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class GroupPromotionDetailFragment_ViewBinding<T extends GroupPromotionDetailFragment> implements Unbinder {
  protected T target;

  public GroupPromotionDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if either id is absent from source or refers to a view of another type.
    target.webView = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_wb_web, "field 'webView'", WebView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.group_promotion_detail_lv_list, "field 'lvList'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.lvList = null;

    this.target = null;
  }
}
