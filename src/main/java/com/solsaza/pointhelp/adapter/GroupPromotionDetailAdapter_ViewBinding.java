/*
 * Binds and clears the four row views used by GroupPromotionDetailAdapter. The constructor looks
 * up the picture, the name and both price labels by id in the source and writes them onto the
 * target's fields; unbind nulls them and drops the target, after which it cannot be called again.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class GroupPromotionDetailAdapter_ViewBinding<T extends GroupPromotionDetailAdapter> implements Unbinder {
  protected T target;

  public GroupPromotionDetailAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_group_promotion_detail_iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_group_promotion_detail_tv_name, "field 'tvName'", TextView.class);
    // The id ending in price1 feeds tvDoorPrice and the one ending in price2 feeds tvGroupPrice;
    // swapping them would swap the two labels.
    target.tvDoorPrice = finder.findRequiredViewAsType(source, R.id.item_group_promotion_detail_tv_price1, "field 'tvDoorPrice'", TextView.class);
    target.tvGroupPrice = finder.findRequiredViewAsType(source, R.id.item_group_promotion_detail_tv_price2, "field 'tvGroupPrice'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvDoorPrice = null;
    target.tvGroupPrice = null;

    this.target = null;
  }
}
