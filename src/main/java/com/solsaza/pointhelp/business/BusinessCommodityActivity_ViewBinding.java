/*
 * Looks up the activity's banner, pager, tab strip and two text views by id and stores them in its
 * fields, then routes taps on the cart and add buttons to the activity's OnClick. unbind nulls
 * those fields, detaches both listeners and can run only once.
 */
package com.solsaza.pointhelp.business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessCommodityActivity_ViewBinding<T extends BusinessCommodityActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners; the activity
   * has no fields for them.
   */
  private View ivBtnView;
  private View btnAddView;

  public BusinessCommodityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is absent from the source or the view has another type, naming
    // the field in its message.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.business_commodity_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.business_commodity_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.business_commodity_tabs, "field 'mIndicator'", MagicIndicator.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.business_commodity_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.business_commodity_tv_price, "field 'tvPrice'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.business_commodity_iv_btn, "method 'OnClick'");
    ivBtnView = view;
    // DebouncingOnClickListener ignores a further click until the main thread has finished
    // handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.business_commodity_btn_add, "method 'OnClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.tvName = null;
    target.tvPrice = null;

    ivBtnView.setOnClickListener(null);
    ivBtnView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;

    this.target = null;
  }
}
