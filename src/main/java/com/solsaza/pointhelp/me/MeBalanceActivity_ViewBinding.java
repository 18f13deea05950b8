/*
 * Binds the balance screen: tvMoney is assigned the required TextView, and three views get
 * debounced listeners that all forward to the target's single OnClick(View), which must tell them
 * apart by the view it receives. The clicked views are kept in fields so unbind can remove their
 * listeners. The constructor must run before unbind, and unbind runs at most once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the balance text; bank card, withdraw and detail all go to OnClick(View).
 */
public class MeBalanceActivity_ViewBinding<T extends MeBalanceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach these views and remove their listeners.
   */
  private View viewMeBalanceBtnDetail;

  private View viewMeBalanceBtnGet;

  private View viewMeBalanceTvChange;

  public MeBalanceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.me_balance_tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.me_balance_btn_detail, "method 'OnClick'");
    viewMeBalanceBtnDetail = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_balance_btn_get, "method 'OnClick'");
    viewMeBalanceBtnGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // me_balance_tv_change is a click target only; the activity gets no field for it.
    view = finder.findRequiredView(source, R.id.me_balance_tv_change, "method 'OnClick'");
    viewMeBalanceTvChange = view;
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

    target.tvMoney = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // activity alive.
    viewMeBalanceBtnDetail.setOnClickListener(null);
    viewMeBalanceBtnDetail = null;
    viewMeBalanceBtnGet.setOnClickListener(null);
    viewMeBalanceBtnGet = null;
    viewMeBalanceTvChange.setOnClickListener(null);
    viewMeBalanceTvChange = null;

    this.target = null;
  }
}
