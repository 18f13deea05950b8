/*
 * Binds five child views of a CommunistPartyAdapter row to the adapter's fields, and later clears
 * them. The constructor looks up each view by resource id in the source and stores it on the
 * target. unbind nulls those fields and drops the target, so it can succeed only once.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class CommunistPartyAdapter_ViewBinding<T extends CommunistPartyAdapter> implements Unbinder {
  protected T target;

  public CommunistPartyAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if this id is missing from the source or its view is not an
    // ImageView; the quoted field name labels that failure.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_communist_part_iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_communist_part_tv_name, "field 'tvName'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_communist_part_tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_communist_part_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_communist_part_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, which makes clearing a one-shot
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
