/*
 * Wires FixServiceEvaluateActivity to its layout: the constructor looks up the text field and save
 * button in source, stores the field on the target and routes debounced save taps to the target's
 * OnClick. unbind may run only once; it clears the field and the listener and drops the target, so
 * nothing here keeps the activity's views alive.
 */
package com.solsaza.pointhelp.home.fix;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class FixServiceEvaluateActivity_ViewBinding<T extends FixServiceEvaluateActivity> implements Unbinder {
  protected T target;

  private View saveView;

  public FixServiceEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etText = finder.findRequiredViewAsType(source, R.id.fix_service_evaluate_et_text, "field 'etText'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.fix_service_evaluate_tv_save, "method 'OnClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etText = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
