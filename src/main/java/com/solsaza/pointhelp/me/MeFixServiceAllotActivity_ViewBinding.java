/*
 * Assigns MeFixServiceAllotActivity's view fields from the source by id, and routes clicks on
 * me_fix_detail_btn_pay to pay(); unbind clears the fields and that listener. The pay button is
 * both a field and a click target, so it is looked up once as a View and then cast to Button.
 * Every lookup is required, so a missing view or a view of the wrong type stops binding. unbind
 * works once and throws IllegalStateException if it is called again.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeFixServiceAllotActivity_ViewBinding<T extends MeFixServiceAllotActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the pay button so that unbind can remove its click listener.
   */
  private View view2131493174;

  public MeFixServiceAllotActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_date, "field 'tvDate'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_sate, "field 'tvState'", TextView.class);
    target.tvBusiness = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_business, "field 'tvBusiness'", TextView.class);
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_people, "field 'tvPeople'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_type, "field 'tvType'", TextView.class);
    target.tvIssue = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_issue, "field 'tvIssue'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.me_fix_detail_tv_price, "field 'tvPrice'", TextView.class);
    // Looked up as a plain View because it is used twice: cast to Button for btnPay, and given the
    // click listener that calls pay().
    view = finder.findRequiredView(source, R.id.me_fix_detail_btn_pay, "field 'btnPay' and method 'pay'");
    target.btnPay = finder.castView(view, R.id.me_fix_detail_btn_pay, "field 'btnPay'", Button.class);
    view2131493174 = view;
    // Clicks arriving in quick succession are dropped by DebouncingOnClickListener before pay()
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pay();
      }
    });
    target.llDate = finder.findRequiredViewAsType(source, R.id.me_fix_detail_ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvDate = null;
    target.tvState = null;
    target.tvBusiness = null;
    target.tvPeople = null;
    target.tvType = null;
    target.tvIssue = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.btnPay = null;
    target.llDate = null;

    // Removing the listener drops the anonymous listener's hold on the captured target.
    view2131493174.setOnClickListener(null);
    view2131493174 = null;

    this.target = null;
  }
}
