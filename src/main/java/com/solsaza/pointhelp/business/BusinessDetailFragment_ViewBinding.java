/*
 * ButterKnife binding for BusinessDetailFragment: the constructor finds the required list and web
 * views by id and assigns them to the target's fields, and unbind clears both fields and the
 * target reference.
 */
package com.solsaza.pointhelp.business;

import android.webkit.WebView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class BusinessDetailFragment_ViewBinding<T extends BusinessDetailFragment> implements Unbinder {
  protected T target;

  public BusinessDetailFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.business_detail_lv_list, "field 'lvList'", ListView.class);
    target.mWeb = finder.findRequiredViewAsType(source, R.id.business_detail_wb_web, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.mWeb = null;

    this.target = null;
  }
}
