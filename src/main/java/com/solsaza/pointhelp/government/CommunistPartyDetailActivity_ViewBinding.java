/*
 * Fills CommunistPartyDetailActivity's title, WebView and button fields from the source, and
 * routes clicks on the button to its Read method. The button view is also kept in readView, so
 * that unbind can detach the listener as well as clearing the fields. Required lookups fail at
 * bind time when an id is missing or has the wrong type.
 */
package com.solsaza.pointhelp.government;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class CommunistPartyDetailActivity_ViewBinding<T extends CommunistPartyDetailActivity> implements Unbinder {
  protected T target;

  private View readView;

  public CommunistPartyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.communist_party_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.communist_party_detail_web, "field 'mWebView'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.communist_party_detail_btn_read, "field 'btnRead' and method 'Read'");
    target.btnRead = finder.castView(view, R.id.communist_party_detail_btn_read, "field 'btnRead'", Button.class);
    readView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so one burst of clicks calls Read
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Read();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mWebView = null;
    target.btnRead = null;

    // Removing the listener stops a click after unbind from calling Read on the released target.
    readView.setOnClickListener(null);
    readView = null;

    this.target = null;
  }
}
