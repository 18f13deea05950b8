/*
 * Stores the title, date and number TextViews of a MeIntegralAdapter row in its fields, and unbind
 * sets them to null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeIntegralAdapter_ViewBinding<T extends MeIntegralAdapter> implements Unbinder {
  protected T target;

  /**
   * Each id is required; a missing view, or one that is not a TextView, makes construction fail.
   */
  public MeIntegralAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_me_integral_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_me_integral_tv_date, "field 'tvDate'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.item_me_integral_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDate = null;
    target.tvNumber = null;

    this.target = null;
  }
}
