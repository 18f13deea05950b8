/*
 * Connects the shopping cart screen's views to its fields and wires three of them to its edit,
 * submit and select-all actions. The constructor looks up each view by id through the Finder and
 * stores the clickable ones so that unbind can find them again. Unbind must run once, after
 * binding: it clears the target's fields and the listeners and then drops the target.
 */
package com.solsaza.pointhelp.business;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the edit view so that unbind can remove its click listener; the other two view fields do
   * the same for submit and select-all.
   */
  private View view2131493440;

  private View view2131493445;

  private View view2131493442;

  public ShoppingCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvList = finder.findRequiredViewAsType(source, R.id.shopping_car_lv_list, "field 'lvList'", ExpandableListView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.shopping_car_tv_total, "field 'tvTotal'", TextView.class);
    // The view is looked up once and then used twice, as the typed field and as the view that gets
    // the click listener; the description string names both uses for the lookup's error text.
    view = finder.findRequiredView(source, R.id.shopping_car_tv_edit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = finder.castView(view, R.id.shopping_car_tv_edit, "field 'tvEdit'", TextView.class);
    view2131493440 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled, so a rapid double tap runs edit() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.llPrice = finder.findRequiredViewAsType(source, R.id.shopping_car_ll_price, "field 'llPrice'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.shopping_car_btn_submit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = finder.castView(view, R.id.shopping_car_btn_submit, "field 'btnSubmit'", Button.class);
    view2131493445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_car_cb_all, "field 'cbAll' and method 'all'");
    target.cbAll = finder.castView(view, R.id.shopping_car_cb_all, "field 'cbAll'", CheckBox.class);
    view2131493442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.tvTotal = null;
    target.tvEdit = null;
    target.llPrice = null;
    target.btnSubmit = null;
    target.cbAll = null;

    // Listeners are detached before the stored views are set to null, because doing it in the
    // other order would dereference null.
    view2131493440.setOnClickListener(null);
    view2131493440 = null;
    view2131493445.setOnClickListener(null);
    view2131493445 = null;
    view2131493442.setOnClickListener(null);
    view2131493442 = null;

    // Setting the target to null marks the binding as cleared for the check at the start of
    // unbind.
    this.target = null;
  }
}
