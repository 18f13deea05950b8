/*
 * Wires MeSettingModifyPhoneActivity to its layout. It fills the two EditText fields and tvCode,
 * and sends clicks on the code view and the save button to getForgetCode and save.
 * DebouncingOnClickListener ignores a click that follows another one too quickly, so a double tap
 * does not run the handler twice.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeSettingModifyPhoneActivity_ViewBinding<T extends MeSettingModifyPhoneActivity> implements Unbinder {
  protected T target;

  private View tvCodeView;

  private View saveBtnView;

  public MeSettingModifyPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.etPhone = finder.findRequiredViewAsType(source, R.id.me_setting_modify_phone_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.me_setting_modify_phone_et_code, "field 'etCode'", EditText.class);
    View view;
    // One lookup serves both the tvCode field and its click handler, so the description names both
    // for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.me_setting_modify_phone_tv_code, "field 'tvCode' and method 'getForgetCode'");
    target.tvCode = finder.castView(view, R.id.me_setting_modify_phone_tv_code, "field 'tvCode'", TextView.class);
    // These view references are kept so unbind can remove the listeners later.
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getForgetCode();
      }
    });
    // The save button has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.me_setting_modify_phone_btn_save, "method 'save'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the unbound activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
