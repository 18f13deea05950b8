/*
 * Binds the ordering screen: the constructor assigns the activity's lvList from the required
 * ListView in source, and unbind clears it once.
 */
package com.solsaza.pointhelp.home.meal;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the delivery station list.
 */
public class MealOrderingPaySelectActivity_ViewBinding<T extends MealOrderingPaySelectActivity> implements Unbinder {
  protected T target;

  public MealOrderingPaySelectActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Binding fails with an error naming lvList if the id is missing or the view is not a
    // ListView.
    target.lvList = finder.findRequiredViewAsType(source, R.id.meal_ordering_pay_select_lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    // Nulling target last is what makes any repeated unbind throw.
    this.target = null;
  }
}
