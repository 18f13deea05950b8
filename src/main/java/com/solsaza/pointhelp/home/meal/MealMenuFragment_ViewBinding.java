/*
 * Binds the menu fragment: the constructor sets lvList to the required ListView in source and
 * unbind sets it back to null.
 */
package com.solsaza.pointhelp.home.meal;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the menu list.
 */
public class MealMenuFragment_ViewBinding<T extends MealMenuFragment> implements Unbinder {
  protected T target;

  public MealMenuFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if meal_menu_lv_list is absent or not a ListView, so a layout mismatch shows when the
    // fragment binds.
    target.lvList = finder.findRequiredViewAsType(source, R.id.meal_menu_lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    // After this, unbind can run no more.
    this.target = null;
  }
}
