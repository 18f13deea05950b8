/*
 * Attaches RegisterNextActivity's two password editors to its fields and sends taps on the confirm
 * button to confirm. unbind nulls those fields, removes the listener and drops the activity
 * reference.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  public RegisterNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etPsw1 = finder.findRequiredViewAsType(source, R.id.register_et_psw1, "field 'etPsw1'", EditText.class);
    target.etPsw2 = finder.findRequiredViewAsType(source, R.id.register_et_psw2, "field 'etPsw2'", EditText.class);
    View view;
    // The confirm button has no activity field, so confirmView keeps it only for unbind.
    view = finder.findRequiredView(source, R.id.register_btn_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPsw1 = null;
    target.etPsw2 = null;

    confirmView.setOnClickListener(null);
    confirmView = null;


    this.target = null;
  }
}
