/*
 * Binds all eight row views of HandyAdapter: the constructor resolves each by id in the source,
 * checks it against its expected type, and stores it on the target; unbind nulls the same eight
 * fields and then the target reference.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HandyAdapter_ViewBinding<T extends HandyAdapter> implements Unbinder {
  protected T target;

  public HandyAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_handy_iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_handy_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.item_handy_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCollect = finder.findRequiredViewAsType(source, R.id.item_handy_tv_collect, "field 'tvCollect'", TextView.class);
    // tvReads and tvFavor are bound to separate ids; the adapter puts the comment count and the
    // like count into them.
    target.tvReads = finder.findRequiredViewAsType(source, R.id.item_handy_tv_reads, "field 'tvReads'", TextView.class);
    target.tvFavor = finder.findRequiredViewAsType(source, R.id.item_handy_tv_favor, "field 'tvFavor'", TextView.class);
    target.tvCreate = finder.findRequiredViewAsType(source, R.id.item_handy_tv_create, "field 'tvCreate'", TextView.class);
    // The tag image is bound like the rest, so a row layout without it makes the whole bind fail.
    target.ivTag = finder.findRequiredViewAsType(source, R.id.item_handy_iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Clearing the target here makes any second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCollect = null;
    target.tvReads = null;
    target.tvFavor = null;
    target.tvCreate = null;
    target.ivTag = null;

    this.target = null;
  }
}
