/*
 * Wires the detail screen's views to the fields of a HandyDetailActivity and sends their clicks
 * back to it. The constructor looks up each required view in source, casts it, stores it on target
 * and attaches click listeners. Favor, collect and share all call target.OnClick with the clicked
 * view, while the comment view calls target.comment. The four clicked views are also kept in this
 * object so unbind can detach their listeners. unbind may run only once: it nulls the target's
 * fields, clears the listeners and drops the target.
 */
package com.solsaza.pointhelp.handy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollWebView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.solsaza.pointhelp.R;

public class HandyDetailActivity_ViewBinding<T extends HandyDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null value here to detect a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the favor view; the next three view fields do
   * the same for collect, share and comment.
   */
  private View view2131493112;

  private View view2131493113;

  private View view2131493114;

  private View view2131493111;

  public HandyDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.handy_detail_wv_web, "field 'webView'", MLScrollWebView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.handy_detail_lv_list, "field 'lvList'", MLNoScrollListView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.handy_detail_refresh, "field 'mRefreshLayout'", SwipyRefreshLayout.class);
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.handy_detail_scroll, "field 'mScrollView'", ScrollView.class);
    // The favor view is both a field and a click source, so it is found once here and then cast,
    // not looked up twice.
    View view = finder.findRequiredView(source, R.id.handy_detail_iv_favor, "field 'ivFavor' and method 'OnClick'");
    target.ivFavor = finder.castView(view, R.id.handy_detail_iv_favor, "field 'ivFavor'", ImageView.class);
    view2131493112 = view;
    // Taps go through a debouncing listener to the shared OnClick handler, which tells the three
    // icons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.handy_detail_iv_collect, "field 'ivCollect' and method 'OnClick'");
    target.ivCollect = finder.castView(view, R.id.handy_detail_iv_collect, "field 'ivCollect'", ImageView.class);
    view2131493113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.handy_detail_iv_share, "field 'ivShare' and method 'OnClick'");
    target.ivShare = finder.castView(view, R.id.handy_detail_iv_share, "field 'ivShare'", ImageView.class);
    view2131493114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The comment view is looked up only for its click; no target field holds it.
    view = finder.findRequiredView(source, R.id.handy_detail_tv_comment, "method 'comment'");
    view2131493111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.lvList = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.ivFavor = null;
    target.ivCollect = null;
    target.ivShare = null;

    view2131493112.setOnClickListener(null);
    view2131493112 = null;
    view2131493113.setOnClickListener(null);
    view2131493113 = null;
    view2131493114.setOnClickListener(null);
    view2131493114 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;

    this.target = null;
  }
}
