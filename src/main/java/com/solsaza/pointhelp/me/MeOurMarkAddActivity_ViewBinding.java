/*
 * Wires MeOurMarkAddActivity's layout to its fields and its click handler. The constructor looks
 * up each required view, stores the four widgets on the target, and attaches debouncing listeners
 * to the image, date and save views that all call target.OnClick. unbind reverses this once by
 * nulling the fields and detaching the listeners.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeOurMarkAddActivity_ViewBinding<T extends MeOurMarkAddActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * The three clicked views are kept only so unbind can remove their listeners.
   */
  private View view2131493239;
  private View view2131493241;
  private View view2131493238;

  public MeOurMarkAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or deleted view
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.me_our_mark_add_iv_image, "field 'ivImage' and method 'OnClick'");
    target.ivImage = finder.castView(view, R.id.me_our_mark_add_iv_image, "field 'ivImage'", ImageView.class);
    view2131493239 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_our_mark_add_tv_date, "field 'tvDate' and method 'OnClick'");
    target.tvDate = finder.castView(view, R.id.me_our_mark_add_tv_date, "field 'tvDate'", TextView.class);
    view2131493241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etTitle = finder.findRequiredViewAsType(source, R.id.me_our_mark_add_et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.me_our_mark_add_et_content, "field 'etContent'", EditText.class);
    // Save has no field on the target, so only its click listener is bound here.
    view = finder.findRequiredView(source, R.id.me_our_mark_add_tv_save, "method 'OnClick'");
    view2131493238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first set target to null; fields are nulled, listeners are
    // detached, and target is cleared last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.tvDate = null;
    target.etTitle = null;
    target.etContent = null;

    view2131493239.setOnClickListener(null);
    view2131493239 = null;
    view2131493241.setOnClickListener(null);
    view2131493241 = null;
    view2131493238.setOnClickListener(null);
    view2131493238 = null;

    this.target = null;
  }
}
