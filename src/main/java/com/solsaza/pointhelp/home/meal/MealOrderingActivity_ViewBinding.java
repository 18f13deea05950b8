/*
 * Binds a MealOrderingActivity to its layout. Six views are looked up by id into the target's
 * fields. The edit label, select-all box and submit button also get click listeners that call
 * edit(), all() and submit(). Those three views are kept in their own fields, so unbind() can
 * remove the listeners before it clears every reference and the target.
 */
package com.solsaza.pointhelp.home.meal;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MealOrderingActivity_ViewBinding<T extends MealOrderingActivity> implements Unbinder {
  protected T target;

  private View view2131493330;

  private View view2131493332;

  private View view2131493334;

  public MealOrderingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched once. castView checks its type for
    // the field, and the same reference is kept for unbind().
    view = finder.findRequiredView(source, R.id.meal_ordering_tv_edit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = finder.castView(view, R.id.meal_ordering_tv_edit, "field 'tvEdit'", TextView.class);
    view2131493330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.edit();
      }
    });
    target.lvList = finder.findRequiredViewAsType(source, R.id.meal_ordering_lv_list, "field 'lvList'", ListView.class);
    // A CheckBox toggles before its click listeners run, so all() reads the state the user just
    // chose.
    view = finder.findRequiredView(source, R.id.meal_ordering_cb_all, "field 'cbAll' and method 'all'");
    target.cbAll = finder.castView(view, R.id.meal_ordering_cb_all, "field 'cbAll'", CheckBox.class);
    view2131493332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.all();
      }
    });
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.meal_ordering_tv_number, "field 'tvNumber'", TextView.class);
    target.llPrice = finder.findRequiredViewAsType(source, R.id.meal_ordering_ll_price, "field 'llPrice'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.meal_ordering_btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.meal_ordering_btn_submit, "field 'btnSubmit'", Button.class);
    view2131493334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind() nulls target, so any second call fails here rather than touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEdit = null;
    target.lvList = null;
    target.cbAll = null;
    target.tvNumber = null;
    target.llPrice = null;
    target.btnSubmit = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the unbound activity.
    view2131493330.setOnClickListener(null);
    view2131493330 = null;
    view2131493332.setOnClickListener(null);
    view2131493332 = null;
    view2131493334.setOnClickListener(null);
    view2131493334 = null;

    this.target = null;
  }
}
