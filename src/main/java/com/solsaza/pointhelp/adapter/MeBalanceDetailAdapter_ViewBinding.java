/*
 * Stores the title, date and amount TextViews of a balance-detail row in the adapter's fields, and
 * unbind sets all three to null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeBalanceDetailAdapter_ViewBinding<T extends MeBalanceDetailAdapter> implements Unbinder {
  protected T target;

  /**
   * A row layout lacking any of the three ids, or holding a non-TextView under one, fails to bind
   * here.
   */
  public MeBalanceDetailAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_me_balance_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_me_balance_detail_tv_date, "field 'tvDate'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.item_me_balance_detail_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDate = null;
    target.tvNumber = null;

    this.target = null;
  }
}
