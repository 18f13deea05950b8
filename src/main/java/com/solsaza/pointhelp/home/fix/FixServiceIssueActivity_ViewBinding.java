/*
 * Connects FixServiceIssueActivity to its layout: the constructor finds the required issue text
 * field and save button in source, assigns the field on the target and sends debounced save taps
 * to the target's OnClick. A second unbind throws; the first drops the field, the button's
 * listener and the target reference.
 */
package com.solsaza.pointhelp.home.fix;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class FixServiceIssueActivity_ViewBinding<T extends FixServiceIssueActivity> implements Unbinder {
  protected T target;

  private View saveView;

  public FixServiceIssueActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etText = finder.findRequiredViewAsType(source, R.id.fix_service_issue_et_text, "field 'etText'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.fix_service_issue_tv_save, "method 'OnClick'");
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
