/*
 * Wires BusinessDetailActivity's views and click handlers from the given source and undoes that
 * wiring in unbind. Each field lookup is required, so a missing id or the wrong view type fails
 * while binding.
 */
package com.solsaza.pointhelp.business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.baidu.mapapi.map.MapView;
import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessDetailActivity_ViewBinding<T extends BusinessDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View ivCallView;
  private View ivBtnView;

  public BusinessDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMap = finder.findRequiredViewAsType(source, R.id.business_detail_map, "field 'mMap'", MapView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.business_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.business_detail_tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.business_detail_tv_time, "field 'tvTime'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.business_detail_tv_phone, "field 'tvPhone'", TextView.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.business_detail_tabs, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.business_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.ivImage = finder.findRequiredViewAsType(source, R.id.business_detail_iv_image, "field 'ivImage'", RoundedImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.business_detail_iv_call, "method 'OnClick'");
    ivCallView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling OnClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The cart button shares the same OnClick handler as the call button.
    view = finder.findRequiredView(source, R.id.business_detail_iv_btn, "method 'OnClick'");
    ivBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target doubles as a bound flag: it is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMap = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.ivImage = null;

    // Removing the listeners stops clicks from reaching the activity once its fields are cleared.
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivBtnView.setOnClickListener(null);
    ivBtnView = null;

    this.target = null;
  }
}
