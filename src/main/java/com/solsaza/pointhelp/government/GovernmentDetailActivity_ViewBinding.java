/*
 * Fills GovernmentDetailActivity's web view, list, refresh layout and scroll view fields from the
 * source, and sends clicks on the comment view to its comment method. The comment view has no
 * field on the activity, so this binding keeps it in commentView; that is the only way unbind can
 * detach its listener. unbind clears the four fields, removes the listener and releases the
 * target, and it may run only once.
 */
package com.solsaza.pointhelp.government;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollWebView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class GovernmentDetailActivity_ViewBinding<T extends GovernmentDetailActivity> implements Unbinder {
  protected T target;

  private View commentView;

  public GovernmentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.government_detail_wv_web, "field 'webView'", MLScrollWebView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.government_detail_lv_list, "field 'lvList'", MLNoScrollListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.government_detail_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.government_detail_scroll, "field 'mScrollView'", ScrollView.class);
    View view;
    // The comment view is looked up only for its click handler. It is still required, so the
    // layout must contain this id or binding fails.
    view = finder.findRequiredView(source, R.id.government_detail_tv_comment, "method 'comment'");
    commentView = view;
    // Debouncing ignores quick repeated taps, so a burst of clicks calls comment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.lvList = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;

    // Detaching here prevents a click after unbind from reaching the released activity. Clearing
    // commentView together with target is what makes a second unbind throw.
    commentView.setOnClickListener(null);
    commentView = null;

    this.target = null;
  }
}
