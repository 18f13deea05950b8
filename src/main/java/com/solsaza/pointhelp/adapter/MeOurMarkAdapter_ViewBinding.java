/*
 * Binds two views of a MeOurMarkAdapter target, a RoundedImageView and a TextView, by id from the
 * given source. unbind nulls both and then the target, and a repeated unbind throws.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image and name views of one anniversary row.
 */
public class MeOurMarkAdapter_ViewBinding<T extends MeOurMarkAdapter> implements Unbinder {
  protected T target;

  public MeOurMarkAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The ids carry the item_me_our_mark prefix, so the source must be inflated from the layout
    // that defines them.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_me_our_mark_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_me_our_mark_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;

    this.target = null;
  }
}
