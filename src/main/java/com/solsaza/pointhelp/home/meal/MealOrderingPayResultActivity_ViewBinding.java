/*
 * Wires MealOrderingPayResultActivity's views. The constructor fills tvMoney and tvNumber and
 * routes clicks on the order button to target.order(); unbind undoes all of it. The button is not
 * stored on the activity, so it is kept in orderButtonView for the later listener removal.
 */
package com.solsaza.pointhelp.home.meal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MealOrderingPayResultActivity_ViewBinding<T extends MealOrderingPayResultActivity> implements Unbinder {
  protected T target;

  private View orderButtonView;

  public MealOrderingPayResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvMoney = finder.findRequiredViewAsType(source, R.id.meal_ordering_pay_result_tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.meal_ordering_pay_result_tv_number, "field 'tvNumber'", TextView.class);
    // The button is only needed for its click handler, so it is looked up untyped and remembered
    // here.
    View view = finder.findRequiredView(source, R.id.meal_ordering_pay_result_btn_order, "method 'order'");
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared last, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvNumber = null;

    orderButtonView.setOnClickListener(null);
    orderButtonView = null;

    this.target = null;
  }
}
