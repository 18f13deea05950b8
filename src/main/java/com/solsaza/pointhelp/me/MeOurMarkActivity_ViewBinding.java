/*
 * Wires the views of MeOurMarkActivity from the source. The list and the empty-state layout are
 * assigned to its fields, and four views get click listeners that forward to the activity: the add
 * button and add text both call OnClick, and the left and right buttons call btn. Each of these
 * four views is kept in a field so unbind can remove its listener later. The listeners extend
 * Butter Knife's DebouncingOnClickListener, which ignores rapid repeat clicks, and a required view
 * missing from the source makes the lookup throw. unbind clears the activity fields, detaches the
 * listeners and drops the target; a second call throws IllegalStateException.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solsaza.pointhelp.R;

// Generated code from Butter Knife. Do not modify!
public class MeOurMarkActivity_ViewBinding<T extends MeOurMarkActivity> implements Unbinder {
  protected T target;

  private View view2131493235;

  private View view2131493230;

  private View view2131493231;

  private View view2131493233;

  public MeOurMarkActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.me_our_mark_lv_list, "field 'lvList'", SwipeMenuListView.class);
    target.llNull = finder.findRequiredViewAsType(source, R.id.me_our_mark_ll_null, "field 'llNull'", LinearLayout.class);
    View view = finder.findRequiredView(source, R.id.me_our_mark_btn_add, "method 'OnClick'");
    view2131493235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.me_our_mark_tv_add, "method 'OnClick'");
    view2131493230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.me_our_mark_btn_left, "method 'btn'");
    view2131493231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so btn can tell the left button from the right one by its
        // id.
        target.btn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_our_mark_btn_right, "method 'btn'");
    view2131493233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.llNull = null;

    view2131493235.setOnClickListener(null);
    view2131493235 = null;
    view2131493230.setOnClickListener(null);
    view2131493230 = null;
    view2131493231.setOnClickListener(null);
    view2131493231 = null;
    view2131493233.setOnClickListener(null);
    view2131493233 = null;

    this.target = null;
  }
}
