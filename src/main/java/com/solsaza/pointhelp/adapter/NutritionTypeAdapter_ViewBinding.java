/*
 * Sets NutritionTypeAdapter's icon and label fields from a source view by id and type, and clears
 * them on unbind. A second unbind throws because target is already null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class NutritionTypeAdapter_ViewBinding<T extends NutritionTypeAdapter> implements Unbinder {
  protected T target;

  public NutritionTypeAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name strings are passed along for reporting a view that cannot be found.
    target.ivType = finder.findRequiredViewAsType(source, R.id.item_home_iv_type, "field 'ivType'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.item_home_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvType = null;

    this.target = null;
  }
}
