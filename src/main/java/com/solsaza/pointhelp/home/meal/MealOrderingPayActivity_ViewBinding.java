/*
 * Connects MealOrderingPayActivity's annotated fields and click handlers to views found through
 * the Finder, and undoes all of it in unbind. The constructor looks up each view and stores it on
 * the target. Each clickable view gets a debouncing listener that calls selectOnclick or submit,
 * and is also kept in a field of this class. unbind clears the target's view fields, removes every
 * listener it set and drops the target, so a second call throws.
 */
package com.solsaza.pointhelp.home.meal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;

import com.solsaza.pointhelp.R;

public class MealOrderingPayActivity_ViewBinding<T extends MealOrderingPayActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view given a listener is remembered here so unbind can remove that listener.
   */
  private View view2131493339;

  private View view2131493341;

  private View view2131493343;

  private View view2131493345;

  private View view2131493336;

  private View view2131493338;

  private View view2131493340;

  private View view2131493342;

  private View view2131493344;

  private View view2131493347;

  public MealOrderingPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups find the view by id and cast it, failing when the view is absent; the
    // string describes the binding in that failure.
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.meal_ordering_pay_tv_address, "field 'tvAddress'", TextView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.meal_ordering_pay_lv_list, "field 'lvList'", MLNoScrollListView.class);
    // The pay checkboxes are both a field and a click source, so each view is found once, cast for
    // the field, and then given a listener.
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_cb_wechat, "field 'cbWeChat' and method 'selectOnclick'");
    target.cbWeChat = finder.castView(view, R.id.meal_ordering_pay_cb_wechat, "field 'cbWeChat'", CheckBox.class);
    view2131493339 = view;
    // ButterKnife's debouncing listener suppresses repeated clicks that arrive in quick succession
    // before forwarding to selectOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_cb_alpay, "field 'cbAlpay' and method 'selectOnclick'");
    target.cbAlpay = finder.castView(view, R.id.meal_ordering_pay_cb_alpay, "field 'cbAlpay'", CheckBox.class);
    view2131493341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_cb_money, "field 'cbMoney' and method 'selectOnclick'");
    target.cbMoney = finder.castView(view, R.id.meal_ordering_pay_cb_money, "field 'cbMoney'", CheckBox.class);
    view2131493343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_cb_balance, "field 'cbBalance' and method 'selectOnclick'");
    target.cbBalance = finder.castView(view, R.id.meal_ordering_pay_cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131493345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.meal_ordering_pay_tv_price, "field 'tvPrice'", TextView.class);
    // The address selector and the four method rows are click sources only, so no field is set on
    // the target.
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_tv_select, "method 'selectOnclick'");
    view2131493336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_ll_wechat, "method 'selectOnclick'");
    view2131493338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_ll_alpay, "method 'selectOnclick'");
    view2131493340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_ll_money, "method 'selectOnclick'");
    view2131493342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_ll_balance, "method 'selectOnclick'");
    view2131493344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    // The submit button is the only view routed to submit instead of selectOnclick.
    view = finder.findRequiredView(source, R.id.meal_ordering_pay_btn_submit, "method 'submit'");
    view2131493347 = view;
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
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set on the activity.
    target.tvAddress = null;
    target.lvList = null;
    target.cbWeChat = null;
    target.cbAlpay = null;
    target.cbMoney = null;
    target.cbBalance = null;
    target.tvPrice = null;

    // Each listener is removed before its field is cleared, so the views no longer hold callbacks
    // into the activity.
    view2131493339.setOnClickListener(null);
    view2131493339 = null;
    view2131493341.setOnClickListener(null);
    view2131493341 = null;
    view2131493343.setOnClickListener(null);
    view2131493343 = null;
    view2131493345.setOnClickListener(null);
    view2131493345 = null;
    view2131493336.setOnClickListener(null);
    view2131493336 = null;
    view2131493338.setOnClickListener(null);
    view2131493338 = null;
    view2131493340.setOnClickListener(null);
    view2131493340 = null;
    view2131493342.setOnClickListener(null);
    view2131493342 = null;
    view2131493344.setOnClickListener(null);
    view2131493344 = null;
    view2131493347.setOnClickListener(null);
    view2131493347 = null;

    // Clearing target marks this binding as unbound.
    this.target = null;
  }
}
