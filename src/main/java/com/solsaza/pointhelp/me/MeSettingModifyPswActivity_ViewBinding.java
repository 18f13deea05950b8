/*
 * Generated binding for MeSettingModifyPswActivity. The constructor finds each required view in
 * source, assigns the activity's four view fields, and attaches debouncing click listeners for the
 * code button and the next button. unbind reverses this by clearing the fields and detaching the
 * listeners, and it may run only once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

// Generated code from Butter Knife. Do not modify!
public class MeSettingModifyPswActivity_ViewBinding<T extends MeSettingModifyPswActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the code button.
   */
  private View view2131493270;

  /**
   * Kept so unbind can detach the listener from the next button.
   */
  private View view2131493272;

  public MeSettingModifyPswActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPhone = finder.findRequiredViewAsType(source, R.id.me_setting_modify_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.me_setting_modify_et_code, "field 'etCode'", EditText.class);
    // tvCode is both a field and the click target for getForgetCode, so it is looked up once and
    // reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.me_setting_modify_tv_code, "field 'tvCode' and method 'getForgetCode'");
    target.tvCode = finder.castView(view, R.id.me_setting_modify_tv_code, "field 'tvCode'", TextView.class);
    view2131493270 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getForgetCode();
      }
    });
    target.etOld = finder.findRequiredViewAsType(source, R.id.me_setting_modify_et_old, "field 'etOld'", EditText.class);
    view = finder.findRequiredView(source, R.id.me_setting_modify_btn_next, "method 'next'");
    view2131493272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etOld = null;

    view2131493270.setOnClickListener(null);
    view2131493270 = null;
    view2131493272.setOnClickListener(null);
    view2131493272 = null;

    this.target = null;
  }
}
