/*
 * Attaches RegisterActivity's phone and code editors, its code label and its agreement checkbox to
 * the activity's fields. It also routes clicks to getCode, next and onClick. Every view it sets a
 * listener on is also kept in a private field, so that unbind can clear the listener and drop the
 * view.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View getCodeView;

  private View agreementLayoutView;

  private View agreementTextView;

  private View nextView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.register_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.register_et_code, "field 'etCode'", EditText.class);
    View view;
    // One lookup serves two purposes: the code label is both the tvCode field and the click target
    // for getCode.
    view = finder.findRequiredView(source, R.id.register_tv_code, "field 'tvCode' and method 'getCode'");
    target.tvCode = finder.castView(view, R.id.register_tv_code, "field 'tvCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.ckAgreement = finder.findRequiredViewAsType(source, R.id.register_ck_agreement, "field 'ckAgreement'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.register_btn_next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // The agreement row and the agreement text both go to onClick with the clicked view. This lets
    // that method tell them apart by id.
    view = finder.findRequiredView(source, R.id.register_lr_agreement, "method 'onClick'");
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_agreement, "method 'onClick'");
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.ckAgreement = null;

    // Clearing each listener stops the views from holding on to handlers that reference the
    // activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;

    nextView.setOnClickListener(null);
    nextView = null;

    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;

    agreementTextView.setOnClickListener(null);
    agreementTextView = null;


    this.target = null;
  }
}
