/*
 * Connects the four views of an item_express row to an ExpressGetAdapter target and clears them
 * again on unbind. ExpressSendAdapter's binding looks up the same ids in the same way.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, title, date and tab views of one pickup row (item_express).
 */
public class ExpressGetAdapter_ViewBinding<T extends ExpressGetAdapter> implements Unbinder {
  protected T target;

  public ExpressGetAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type makes construction fail, and the message names the
    // quoted field.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_express_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_express_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_express_tv_date, "field 'tvDate'", TextView.class);
    target.tvTab = finder.findRequiredViewAsType(source, R.id.item_express_tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvTab = null;

    // Dropping target turns a repeated unbind into an IllegalStateException rather than a second
    // round of clearing.
    this.target = null;
  }
}
