/*
 * Assigns the banner, type grid, web view and title of PublicPoliceActivity into its fields from
 * source, and unbind clears them. The binding holds only the target, since no click handlers are
 * wired.
 */
package com.solsaza.pointhelp.home.police;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLScrollGridView;

import com.solsaza.pointhelp.R;

public class PublicPoliceActivity_ViewBinding<T extends PublicPoliceActivity> implements Unbinder {
  protected T target;

  public PublicPoliceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.public_police_banner, "field 'mBanner'", ImageView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.public_police_type, "field 'gvType'", MLScrollGridView.class);
    // The web view is looked up like the other fields, so a missing or wrongly typed view fails
    // the whole bind.
    target.mWebView = finder.findRequiredViewAsType(source, R.id.public_police_web, "field 'mWebView'", WebView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.public_police_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.gvType = null;
    target.mWebView = null;
    target.tvTitle = null;

    this.target = null;
  }
}
