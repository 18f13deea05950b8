/*
 * Finds the product detail screen's views inside source, stores them in the target activity's
 * fields and routes taps on the join button to target.join(). The instance keeps the target and
 * the join view so that unbind can later null those fields and detach the listener. The
 * constructor must run before unbind. Unbind works once: a second call finds target already null
 * and throws.
 */
package com.solsaza.pointhelp.home.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLScrollWebView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class GroupPromotionGoodDetailActivity_ViewBinding<T extends GroupPromotionGoodDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the join view so that unbind can remove its click listener after the target's fields
   * have been cleared.
   */
  private View view2131493098;

  public GroupPromotionGoodDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with the id or the view has the wrong
    // type, so a layout lacking any of these ids fails here rather than leaving a null field.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.group_promotion_good_detail_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.group_promotion_good_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.group_promotion_good_detail_tv_price, "field 'tvPrice'", TextView.class);
    target.tvDoorPrice = finder.findRequiredViewAsType(source, R.id.group_promotion_good_detail_tv_door, "field 'tvDoorPrice'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.group_promotion_good_detail_tv_number, "field 'tvNumber'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.group_promotion_good_detail_web_desc, "field 'webView'", MLScrollWebView.class);
    // The join view is looked up once as a plain View. It is then cast to Button for the btnJoin
    // field, and the same object is kept for the listener.
    view = finder.findRequiredView(source, R.id.group_promotion_good_detail_btn_join, "field 'btnJoin' and method 'join'");
    target.btnJoin = finder.castView(view, R.id.group_promotion_good_detail_btn_join, "field 'btnJoin'", Button.class);
    view2131493098 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before forwarding one of them
    // to target.join().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call stops here before it touches
    // the cleared join view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvDoorPrice = null;
    target.tvNumber = null;
    target.webView = null;
    target.btnJoin = null;

    // The listener is removed from the kept view because the target's btnJoin field has already
    // been nulled on the line above.
    view2131493098.setOnClickListener(null);
    view2131493098 = null;

    this.target = null;
  }
}
