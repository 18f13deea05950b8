/*
 * Binds the review screen's text field, rating bar and star row onto the activity and routes the
 * submit button to submit. Lookups happen in the constructor, so a missing or mistyped view fails
 * at bind time with the quoted name in the error. unbind nulls the fields, detaches the listener
 * and throws if it is called a second time.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLHorizontalLinearLayout;

import com.solsaza.pointhelp.R;

public class PublishEvaluateActivity_ViewBinding<T extends PublishEvaluateActivity> implements Unbinder {
  protected T target;

  private View view2131493420;

  public PublishEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etContent = finder.findRequiredViewAsType(source, R.id.publish_evaluate_et_content, "field 'etContent'", EditText.class);
    target.rbStar = finder.findRequiredViewAsType(source, R.id.publish_evaluate_rb_star, "field 'rbStar'", RatingBar.class);
    target.llStar = finder.findRequiredViewAsType(source, R.id.publish_evaluate_ll_star, "field 'llStar'", MLHorizontalLinearLayout.class);
    view2131493420 = finder.findRequiredView(source, R.id.publish_evaluate_btn_submit, "method 'submit'");
    // Rapid repeat taps are ignored until the main thread resets the debouncer, so one tap calls
    // submit once.
    view2131493420.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.rbStar = null;
    target.llStar = null;

    view2131493420.setOnClickListener(null);
    view2131493420 = null;

    this.target = null;
  }
}
