/*
 * Looks up every view MeFixServicePayActivity needs and stores the checkboxes and labels in its
 * fields. Clicks on the three checkboxes, the three method rows and the submit button all go to
 * selectOnclick. The views that carry listeners are also kept here so unbind can detach them. The
 * constructor does all the binding; unbind reverses it and may run only once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

// Generated code from Butter Knife. Do not modify!
public class MeFixServicePayActivity_ViewBinding<T extends MeFixServicePayActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Keeps the WeChat checkbox so unbind can remove its click listener; the next six fields do the
   * same for the other clickable views.
   */
  private View view2131493192;

  private View view2131493194;

  private View view2131493196;

  private View view2131493191;

  private View view2131493193;

  private View view2131493195;

  private View view2131493199;

  public MeFixServicePayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent; the text names the field and method for that
    // error message.
    view = finder.findRequiredView(source, R.id.me_fix_pay_cb_wechat, "field 'cbWeChat' and method 'selectOnclick'");
    // castView checks that the view is a CheckBox before it is assigned to the activity field.
    target.cbWeChat = finder.castView(view, R.id.me_fix_pay_cb_wechat, "field 'cbWeChat'", CheckBox.class);
    view2131493192 = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being handled, so a quick double tap normally calls selectOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fix_pay_cb_alpay, "field 'cbAlpay' and method 'selectOnclick'");
    target.cbAlpay = finder.castView(view, R.id.me_fix_pay_cb_alpay, "field 'cbAlpay'", CheckBox.class);
    view2131493194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fix_pay_cb_balance, "field 'cbBalance' and method 'selectOnclick'");
    target.cbBalance = finder.castView(view, R.id.me_fix_pay_cb_balance, "field 'cbBalance'", CheckBox.class);
    view2131493196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    // Labels are only looked up and typed; they get no listener, so unbind only clears their
    // fields.
    target.tvBusiness = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_business, "field 'tvBusiness'", TextView.class);
    target.tvIssue = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_issue, "field 'tvIssue'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_number, "field 'tvNumber'", TextView.class);
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_people, "field 'tvPeople'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_state, "field 'tvState'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.me_fix_pay_tv_type, "field 'tvType'", TextView.class);
    // The rows are found by id only for their listeners and are not stored on the activity.
    view = finder.findRequiredView(source, R.id.me_fix_pay_ll_wechat, "method 'selectOnclick'");
    view2131493191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fix_pay_ll_alpay, "method 'selectOnclick'");
    view2131493193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fix_pay_ll_balance, "method 'selectOnclick'");
    view2131493195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_fix_pay_btn_submit, "method 'selectOnclick'");
    view2131493199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity no longer holds the views after unbinding.
    target.cbWeChat = null;
    target.cbAlpay = null;
    target.cbBalance = null;
    target.tvBusiness = null;
    target.tvIssue = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.tvPeople = null;
    target.tvPrice = null;
    target.tvState = null;
    target.tvType = null;

    // Removing each listener breaks the link from the view back to the activity through that
    // listener.
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
    view2131493194.setOnClickListener(null);
    view2131493194 = null;
    view2131493196.setOnClickListener(null);
    view2131493196 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;
    view2131493193.setOnClickListener(null);
    view2131493193 = null;
    view2131493195.setOnClickListener(null);
    view2131493195 = null;
    view2131493199.setOnClickListener(null);
    view2131493199 = null;

    this.target = null;
  }
}
