/*
 * Looks up the image, name and price views of a HomeTodayAdapter target by id and writes them into
 * its fields; unbind later nulls those fields and forgets the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, name and price views of one home "today" cell.
 */
public class HomeTodayAdapter_ViewBinding<T extends HomeTodayAdapter> implements Unbinder {
  protected T target;

  public HomeTodayAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_home_iv_today_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_home_tv_today_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_home_tv_today_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call already cleared
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
