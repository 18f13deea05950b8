/*
 * Generated binding for MeSettingModifyPswNextActivity. It fills the two password fields from
 * source and routes clicks on the save button to confirm through a debouncing listener. unbind
 * clears the fields and the listener, and it throws if called a second time.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

// Generated code from Butter Knife. Do not modify!
public class MeSettingModifyPswNextActivity_ViewBinding<T extends MeSettingModifyPswNextActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the save button's listener.
   */
  private View view2131493275;

  public MeSettingModifyPswNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etPsw1 = finder.findRequiredViewAsType(source, R.id.me_setting_modify_et_new, "field 'etPsw1'", EditText.class);
    target.etPsw2 = finder.findRequiredViewAsType(source, R.id.me_setting_modify_et_confirm, "field 'etPsw2'", EditText.class);
    view = finder.findRequiredView(source, R.id.me_setting_modify_btn_save, "method 'confirm'");
    view2131493275 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPsw1 = null;
    target.etPsw2 = null;

    view2131493275.setOnClickListener(null);
    view2131493275 = null;

    this.target = null;
  }
}
