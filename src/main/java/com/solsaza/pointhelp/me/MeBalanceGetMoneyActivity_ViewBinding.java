/*
 * Connects MeBalanceGetMoneyActivity to its layout. The constructor finds each required view in
 * source and writes it into the activity's fields. Clicks on the code button, the "all" button and
 * the withdraw button are routed to the activity's OnClick through debouncing listeners, which
 * filter rapid repeat clicks. The clickable views are kept so unbind can detach their listeners.
 * unbind clears every field and the target, so a second call throws.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeBalanceGetMoneyActivity_ViewBinding<T extends MeBalanceGetMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131493154;

  private View view2131493151;

  private View view2131493156;

  public MeBalanceGetMoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etMoney = finder.findRequiredViewAsType(source, R.id.me_balance_get_money_et_number, "field 'etMoney'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.me_balance_get_money_et_code, "field 'etCode'", EditText.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.me_balance_get_money_tv_title, "field 'tvTitle'", TextView.class);
    target.tvBottom = finder.findRequiredViewAsType(source, R.id.me_balance_get_money_tv_bottom, "field 'tvBottom'", TextView.class);
    View view;
    // The view is looked up as a plain View first because it needs both a cast into tvCode and a
    // click listener; the description names both uses for the error raised when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.me_balance_get_money_tv_code, "field 'tvCode' and method 'OnClick'");
    target.tvCode = finder.castView(view, R.id.me_balance_get_money_tv_code, "field 'tvCode'", TextView.class);
    view2131493154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_balance_get_money_tv_all, "field 'tvAll' and method 'OnClick'");
    target.tvAll = finder.castView(view, R.id.me_balance_get_money_tv_all, "field 'tvAll'", TextView.class);
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The withdraw button gets a listener but no field, so the activity cannot reach it directly.
    view = finder.findRequiredView(source, R.id.me_balance_get_money_btn_get, "method 'OnClick'");
    view2131493156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.etCode = null;
    target.tvTitle = null;
    target.tvBottom = null;
    target.tvCode = null;
    target.tvAll = null;

    view2131493154.setOnClickListener(null);
    view2131493154 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131493156.setOnClickListener(null);
    view2131493156 = null;

    this.target = null;
  }
}
