/*
 * Binds three text fields and two buttons of the suggestion edit screen onto its activity, and
 * undoes that binding. The constructor looks up each view by id in source, so a missing view or
 * wrong type fails at bind time, and the quoted name appears in that error. Both buttons forward
 * to the same OnClick, so the activity must tell them apart by the clicked view. unbind must run
 * at most once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeSettingSuggestEditActivity_ViewBinding<T extends MeSettingSuggestEditActivity> implements Unbinder {
  protected T target;

  private View view2131493282;

  private View view2131493278;

  public MeSettingSuggestEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etContent = finder.findRequiredViewAsType(source, R.id.me_setting_suggest_edit_et_content, "field 'etContent'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.me_setting_suggest_edit_et_phone, "field 'etPhone'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.me_setting_suggest_edit_et_name, "field 'etName'", EditText.class);
    view2131493282 = finder.findRequiredView(source, R.id.me_setting_suggest_edit_btn_submit, "method 'OnClick'");
    view2131493282.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view2131493278 = finder.findRequiredView(source, R.id.me_setting_suggest_edit_btn_call, "method 'OnClick'");
    view2131493278.setOnClickListener(new DebouncingOnClickListener() {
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

    target.etContent = null;
    target.etPhone = null;
    target.etName = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the released activity.
    view2131493282.setOnClickListener(null);
    view2131493282 = null;
    view2131493278.setOnClickListener(null);
    view2131493278 = null;

    this.target = null;
  }
}
