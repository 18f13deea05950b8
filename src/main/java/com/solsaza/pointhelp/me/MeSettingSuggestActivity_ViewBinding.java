/*
 * Generated binding for MeSettingSuggestActivity. It assigns lvList from source and routes clicks
 * on the suggest text view to OnClick through a debouncing listener. unbind clears both, and it
 * throws if called a second time.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

// Generated code from Butter Knife. Do not modify!
public class MeSettingSuggestActivity_ViewBinding<T extends MeSettingSuggestActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener from the text view that opens the edit screen.
   */
  private View view2131493277;

  public MeSettingSuggestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_setting_suggest_lv_list, "field 'lvList'", ListView.class);
    view = finder.findRequiredView(source, R.id.me_setting_suggest_tv_text, "method 'OnClick'");
    view2131493277 = view;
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

    target.lvList = null;

    view2131493277.setOnClickListener(null);
    view2131493277 = null;

    this.target = null;
  }
}
