/*
 * Resolves four views of a PublicPrecautionAdapter target, one RoundedImageView and three
 * TextViews, from the source and writes them into its fields. unbind nulls the same four fields
 * before the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, title, date and content views of one precaution row.
 */
public class PublicPrecautionAdapter_ViewBinding<T extends PublicPrecautionAdapter> implements Unbinder {
  protected T target;

  public PublicPrecautionAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order, so a missing or mistyped id stops the constructor at that field
    // and the fields after it stay unassigned.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_public_precaution_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_public_precaution_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_public_precaution_tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_public_precaution_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;

    this.target = null;
  }
}
