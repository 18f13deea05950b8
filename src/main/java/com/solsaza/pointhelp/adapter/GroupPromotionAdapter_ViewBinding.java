/*
 * Binds the three row views of a GroupPromotionAdapter: the constructor finds each by id in the
 * source and assigns it to the matching adapter field, and unbind nulls those fields and forgets
 * the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class GroupPromotionAdapter_ViewBinding<T extends GroupPromotionAdapter> implements Unbinder {
  protected T target;

  public GroupPromotionAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view is not of the given type; the
    // quoted field name is used in that error.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_group_promotion_iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_group_promotion_tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_group_promotion_tv_date, "field 'tvDate'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvContent = null;
    target.tvDate = null;

    this.target = null;
  }
}
