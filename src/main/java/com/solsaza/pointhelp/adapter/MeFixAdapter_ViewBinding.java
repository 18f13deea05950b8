/*
 * Resolves the icon, name and time views of a MeFixAdapter target through ButterKnife's Finder and
 * stores them in its fields, then clears them on unbind.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the type icon, name and time views of one repair order row.
 */
public class MeFixAdapter_ViewBinding<T extends MeFixAdapter> implements Unbinder {
  protected T target;

  public MeFixAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ivType is bound as a plain ImageView, unlike the rounded image views of the other row
    // bindings, so the layout view must be an ImageView or a subtype.
    target.ivType = finder.findRequiredViewAsType(source, R.id.item_me_fix_iv_type, "field 'ivType'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_me_fix_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.item_me_fix_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvName = null;
    target.tvTime = null;

    this.target = null;
  }
}
