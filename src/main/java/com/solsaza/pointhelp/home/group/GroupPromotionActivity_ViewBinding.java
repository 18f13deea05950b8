/*
 * Attaches GroupPromotionActivity to its layout. The constructor looks up the banner, both web
 * views, both arrow images and the list, casts each to its field type, and hooks the two header
 * rows to the target's onClick. unbind reverses this once: it nulls the target's fields, detaches
 * both listeners and drops the target. A second call throws.
 */
package com.solsaza.pointhelp.home.group;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollWebView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class GroupPromotionActivity_ViewBinding<T extends GroupPromotionActivity> implements Unbinder {
  protected T target;

  private View descView;

  private View flowView;

  public GroupPromotionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when a view is absent or of another
    // type, so the layout and the field types must stay in step.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.group_promotion_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.mWebDesc = finder.findRequiredViewAsType(source, R.id.group_promotion_web_desc, "field 'mWebDesc'", MLScrollWebView.class);
    target.mWebFlow = finder.findRequiredViewAsType(source, R.id.group_promotion_web_flow, "field 'mWebFlow'", MLScrollWebView.class);
    target.arrowDesc = finder.findRequiredViewAsType(source, R.id.group_promotion_image_arrow1, "field 'arrowDesc'", ImageView.class);
    target.arrowFlow = finder.findRequiredViewAsType(source, R.id.group_promotion_image_arrow2, "field 'arrowFlow'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.group_promotion_lv_list, "field 'lvList'", MLNoScrollListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.group_promotion_ll_desc, "method 'onClick'");
    descView = view;
    // Each debounced listener forwards the tapped view so that onClick can tell the two rows apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_promotion_ll_flow, "method 'onClick'");
    flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check runs before anything is cleared, so a repeated unbind fails without touching
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mWebDesc = null;
    target.mWebFlow = null;
    target.arrowDesc = null;
    target.arrowFlow = null;
    target.lvList = null;

    descView.setOnClickListener(null);
    descView = null;
    flowView.setOnClickListener(null);
    flowView = null;

    this.target = null;
  }
}
