/*
 * Fills ivType and tvType of a CommunistPartyTypeAdapter from the source view by resource id;
 * unbind nulls both fields and the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class CommunistPartyTypeAdapter_ViewBinding<T extends CommunistPartyTypeAdapter>
    implements Unbinder {
  protected T target;

  public CommunistPartyTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivType = finder.findRequiredViewAsType(source, R.id.item_fix_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_fix_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
