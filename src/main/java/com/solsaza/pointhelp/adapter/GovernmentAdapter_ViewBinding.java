/*
 * Binds the eight child views of a GovernmentAdapter row, six TextViews and two ImageViews, by
 * resource id; unbind sets them all back to null and drops the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class GovernmentAdapter_ViewBinding<T extends GovernmentAdapter> implements Unbinder {
  protected T target;

  public GovernmentAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is missing from the source or its view is of another type; the
    // quoted field name labels that failure.
    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_government_iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_government_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.item_government_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCollect = finder.findRequiredViewAsType(source, R.id.item_government_tv_collect, "field 'tvCollect'", TextView.class);
    target.tvReads = finder.findRequiredViewAsType(source, R.id.item_government_tv_reads, "field 'tvReads'", TextView.class);
    target.tvFavor = finder.findRequiredViewAsType(source, R.id.item_government_tv_favor, "field 'tvFavor'", TextView.class);
    target.tvCreate = finder.findRequiredViewAsType(source, R.id.item_government_tv_create, "field 'tvCreate'", TextView.class);
    // ivTag is required as well, so the row layout must contain the tag view even though the
    // adapter hides it from the fourth row on.
    target.ivTag = finder.findRequiredViewAsType(source, R.id.item_government_iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use: once the fields and target are cleared, a repeat call
    // throws instead of silently doing nothing.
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
