/*
 * Fills the seven view fields of a MeCollectAdapter, one image view and six text views, by looking
 * each id up in the source view. unbind nulls all seven. A binding serves one target: unbind drops
 * it, and a second unbind throws.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeCollectAdapter_ViewBinding<T extends MeCollectAdapter> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a row layout missing any of the seven ids, or holding another
   * view type under one, fails during construction, not later in setItemData.
   */
  public MeCollectAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivImage = finder.findRequiredViewAsType(source, R.id.item_me_collect_iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_me_collect_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.item_me_collect_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvCollect = finder.findRequiredViewAsType(source, R.id.item_me_collect_tv_collect, "field 'tvCollect'", TextView.class);
    target.tvReads = finder.findRequiredViewAsType(source, R.id.item_me_collect_tv_reads, "field 'tvReads'", TextView.class);
    target.tvFavor = finder.findRequiredViewAsType(source, R.id.item_me_collect_tv_favor, "field 'tvFavor'", TextView.class);
    target.tvCreate = finder.findRequiredViewAsType(source, R.id.item_me_collect_tv_create, "field 'tvCreate'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvCollect = null;
    target.tvReads = null;
    target.tvFavor = null;
    target.tvCreate = null;

    this.target = null;
  }
}
