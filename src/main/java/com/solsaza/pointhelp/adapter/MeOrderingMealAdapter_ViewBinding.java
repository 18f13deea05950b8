/*
 * Looks up the eight row views of MeOrderingMealAdapter by id in the given source and writes them
 * into the adapter's package-visible fields. unbind nulls those fields again. The target is held
 * so that unbind can reach it, and it is dropped afterwards.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeOrderingMealAdapter_ViewBinding<T extends MeOrderingMealAdapter> implements Unbinder {
  protected T target;

  public MeOrderingMealAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the row layout or has a different
    // view type. The quoted text names the field in that error.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.item_me_ordering_tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.item_me_ordering_tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.item_me_ordering_tv_price, "field 'tvPrice'", TextView.class);
    target.tvMethod = finder.findRequiredViewAsType(source, R.id.item_me_ordering_tv_method, "field 'tvMethod'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.item_me_ordering_tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.item_me_ordering_tv_state, "field 'tvState'", TextView.class);
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.item_me_ordering_btn_cancel, "field 'btnCancel'", Button.class);
    target.btnPay = finder.findRequiredViewAsType(source, R.id.item_me_ordering_btn_pay, "field 'btnPay'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvMethod = null;
    target.tvMoney = null;
    target.tvState = null;
    target.btnCancel = null;
    target.btnPay = null;

    this.target = null;
  }
}
