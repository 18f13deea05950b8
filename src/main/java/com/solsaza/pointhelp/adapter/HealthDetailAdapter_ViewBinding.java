/*
 * Binds the title, value and detail views of a HealthDetailAdapter row by id and type onto the
 * target; unbind nulls them and the target, so a repeat call throws.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HealthDetailAdapter_ViewBinding<T extends HealthDetailAdapter> implements Unbinder {
  protected T target;

  public HealthDetailAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.health_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = finder.findRequiredViewAsType(source, R.id.health_detail_tv_value, "field 'tvValue'", TextView.class);
    // These ids lack the item_ prefix, so the layout must define them under these exact names.
    target.ivDetail = finder.findRequiredViewAsType(source, R.id.health_detail_iv_detail, "field 'ivDetail'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvValue = null;
    target.ivDetail = null;

    this.target = null;
  }
}
