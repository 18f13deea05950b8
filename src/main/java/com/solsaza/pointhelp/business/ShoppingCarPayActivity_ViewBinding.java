/*
 * Wires the activity's views. It looks up each required view in the source, assigns the list,
 * checkbox and text fields, and routes clicks on the five pickup and payment boxes and their five
 * rows to selectOnclick. The submit button's click goes to submit. Every click-bound view is kept
 * in a field so unbind can detach its listener. unbind nulls the activity's view fields and
 * listeners and works only once; a second call throws IllegalStateException. ButterKnife's
 * debouncing listener suppresses rapid repeated clicks.
 */
package com.solsaza.pointhelp.business;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.widget.NoScrollExpandableListView;

public class ShoppingCarPayActivity_ViewBinding<T extends ShoppingCarPayActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove their click listeners; the activity has no field for the row
   * containers.
   */
  private View cbWeChatView;
  private View llWeChatView;
  private View cbAlpayView;
  private View llAlpayView;
  private View cbBalanceView;
  private View llBalanceView;
  private View cbSelfView;
  private View llSelfView;
  private View cbVisitView;
  private View llVisitView;
  private View submitView;

  /**
   * findRequiredView fails if an id is missing from the layout, and the description string names
   * the field or method in that error.
   */
  public ShoppingCarPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvList = finder.findRequiredViewAsType(source, R.id.shopping_car_pay_lv_list, "field 'lvList'", NoScrollExpandableListView.class);
    // A checkbox both fills a field and gets a click handler, so lookup and cast are separate
    // steps on the same view.
    view = finder.findRequiredView(source, R.id.shopping_car_pay_cb_wechat, "field 'cbWeChat' and method 'selectOnclick'");
    target.cbWeChat = finder.castView(view, R.id.shopping_car_pay_cb_wechat, "field 'cbWeChat'", CheckBox.class);
    cbWeChatView = view;
    // Passes the clicked view through so selectOnclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_cb_alpay, "field 'cbAlpay' and method 'selectOnclick'");
    target.cbAlpay = finder.castView(view, R.id.shopping_car_pay_cb_alpay, "field 'cbAlpay'", CheckBox.class);
    cbAlpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_cb_balance, "field 'cbBalance' and method 'selectOnclick'");
    target.cbBalance = finder.castView(view, R.id.shopping_car_pay_cb_balance, "field 'cbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_cb_self, "field 'cbSelf' and method 'selectOnclick'");
    target.cbSelf = finder.castView(view, R.id.shopping_car_pay_cb_self, "field 'cbSelf'", CheckBox.class);
    cbSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_cb_visit, "field 'cbVisit' and method 'selectOnclick'");
    target.cbVisit = finder.castView(view, R.id.shopping_car_pay_cb_visit, "field 'cbVisit'", CheckBox.class);
    cbVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    // Display-only views: assigned to fields but given no listener.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.shopping_car_pay_tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress1 = finder.findRequiredViewAsType(source, R.id.shopping_car_pay_tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = finder.findRequiredViewAsType(source, R.id.shopping_car_pay_tv_address2, "field 'tvAddress2'", TextView.class);
    // Row containers only forward clicks and are never stored in the activity.
    view = finder.findRequiredView(source, R.id.shopping_car_pay_ll_wechat, "method 'selectOnclick'");
    llWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_ll_self, "method 'selectOnclick'");
    llSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_ll_alpay, "method 'selectOnclick'");
    llAlpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_ll_visit, "method 'selectOnclick'");
    llVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_pay_ll_balance, "method 'selectOnclick'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    // submit takes no argument, so the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.shopping_car_pay_btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view references so they aren't used after unbinding.
    target.lvList = null;
    target.cbWeChat = null;
    target.cbAlpay = null;
    target.cbBalance = null;
    target.cbSelf = null;
    target.cbVisit = null;
    target.tvPrice = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;

    // Detaches each listener; the anonymous listeners capture target, so leaving them set would
    // keep the activity reachable from the views.
    cbWeChatView.setOnClickListener(null);
    cbWeChatView = null;
    cbAlpayView.setOnClickListener(null);
    cbAlpayView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    cbSelfView.setOnClickListener(null);
    cbSelfView = null;
    cbVisitView.setOnClickListener(null);
    cbVisitView = null;
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
    llSelfView.setOnClickListener(null);
    llSelfView = null;
    llAlpayView.setOnClickListener(null);
    llAlpayView = null;
    llVisitView.setOnClickListener(null);
    llVisitView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
