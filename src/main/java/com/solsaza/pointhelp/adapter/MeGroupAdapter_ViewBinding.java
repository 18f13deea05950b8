/*
 * Writes the image, title and time views found in a source into a MeGroupAdapter target, and
 * unbind drops every reference so the target no longer holds the views.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

/**
 * Binds the image, title and time views of one group-buy row.
 */
public class MeGroupAdapter_ViewBinding<T extends MeGroupAdapter> implements Unbinder {
  protected T target;

  public MeGroupAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_me_group_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_me_group_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.item_me_group_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvTime = null;

    // Clearing target last makes any later unbind fail the null check above instead of nulling the
    // fields twice.
    this.target = null;
  }
}
