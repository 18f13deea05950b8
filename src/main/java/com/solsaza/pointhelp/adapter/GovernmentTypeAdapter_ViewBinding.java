/*
 * Holds the view binding for a GovernmentTypeAdapter row: the constructor looks up the type image
 * and label inside the row view and stores them on the target adapter's fields, and unbind clears
 * them again.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class GovernmentTypeAdapter_ViewBinding<T extends GovernmentTypeAdapter> implements Unbinder {
  protected T target;

  public GovernmentTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivType = finder.findRequiredViewAsType(source, R.id.item_fix_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_fix_tv_type, "field 'tvType'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
