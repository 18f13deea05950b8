/*
 * Fills the view fields of a HomeSalesAdapter target from a source through ButterKnife's Finder,
 * and clears them again on unbind. The constructor resolves each view by id and expected type.
 * unbind nulls the same four fields and then the stored target, so the binding can be released
 * only once.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, name and both price views of one home sales cell.
 */
public class HomeSalesAdapter_ViewBinding<T extends HomeSalesAdapter> implements Unbinder {
  protected T target;

  public HomeSalesAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source or the view has another
    // type, and the quoted text names the field in that error.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_home_iv_sales_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_home_tv_sales_name, "field 'tvName'", TextView.class);
    target.tvPrice1 = finder.findRequiredViewAsType(source, R.id.item_home_tv_sales_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = finder.findRequiredViewAsType(source, R.id.item_home_tv_sales_price2, "field 'tvPrice2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;

    this.target = null;
  }
}
