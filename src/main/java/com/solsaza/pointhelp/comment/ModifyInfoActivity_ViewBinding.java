/*
 * Attaches the title text, the content editor and the save button of a ModifyInfoActivity to that
 * activity's fields and to its save method. The constructor does all the wiring, and unbind
 * reverses it.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ModifyInfoActivity_ViewBinding<T extends ModifyInfoActivity> implements Unbinder {
  protected T target;

  private View saveView;

  /**
   * The save button is kept in saveView only so that unbind can remove its listener later; the
   * activity has no field for that button.
   */
  public ModifyInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.modify_tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.modify_et_content, "field 'etContent'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.modify_tv_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etContent = null;

    saveView.setOnClickListener(null);
    saveView = null;


    this.target = null;
  }
}
