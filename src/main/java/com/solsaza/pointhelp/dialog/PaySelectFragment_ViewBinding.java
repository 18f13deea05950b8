/*
 * Wires PaySelectFragment's four buttons to its OnClick(View). Each view is kept so that unbind
 * can detach its listener. There are no field bindings, so this binding is click wiring only.
 * Every button is required, and a missing id throws during construction.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * The four buttons all go to OnClick(View), which tells them apart by id.
 */
public class PaySelectFragment_ViewBinding<T extends PaySelectFragment> implements Unbinder {
  /**
   * Null after unbind, and a second unbind then throws IllegalStateException.
   */
  protected T target;

  private View viewPaySelectBtnWx;

  private View viewPaySelectBtnZfb;

  private View viewPaySelectBtnBalance;

  private View viewPaySelectBtnCancel;

  public PaySelectFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted string names the bound method in the error thrown when the id is absent.
    view = finder.findRequiredView(source, R.id.pay_select_btn_Wx, "method 'OnClick'");
    viewPaySelectBtnWx = view;
    // Debounced: a second tap that arrives before the first is handled is dropped, so one choice
    // does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_select_btn_Zfb, "method 'OnClick'");
    viewPaySelectBtnZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_select_btn_balance, "method 'OnClick'");
    viewPaySelectBtnBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_select_btn_cancel, "method 'OnClick'");
    viewPaySelectBtnCancel = view;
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

    // Each listener is removed before its reference is nulled, so the buttons stop calling the
    // fragment after unbind.
    viewPaySelectBtnWx.setOnClickListener(null);
    viewPaySelectBtnWx = null;
    viewPaySelectBtnZfb.setOnClickListener(null);
    viewPaySelectBtnZfb = null;
    viewPaySelectBtnBalance.setOnClickListener(null);
    viewPaySelectBtnBalance = null;
    viewPaySelectBtnCancel.setOnClickListener(null);
    viewPaySelectBtnCancel = null;

    // Cleared last. The null target is what makes a repeat unbind throw.
    this.target = null;
  }
}
