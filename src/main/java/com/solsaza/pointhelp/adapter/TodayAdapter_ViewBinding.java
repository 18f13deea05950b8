package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, name and price views of one "today" dish row.
 */
public class TodayAdapter_ViewBinding<T extends TodayAdapter> implements Unbinder {
  protected T target;

  public TodayAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The item_today ids must exist in the source with these view types, or the constructor throws
    // at the first mismatch.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_today_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_today_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_today_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
