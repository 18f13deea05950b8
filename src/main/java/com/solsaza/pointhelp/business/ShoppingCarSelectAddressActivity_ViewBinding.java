/*
 * Binds the SwipeMenuListView field of a ShoppingCarSelectAddressActivity and routes clicks on the
 * button view to the target's add(). unbind clears the field, detaches the click listener and
 * forgets the target.
 */
package com.solsaza.pointhelp.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solsaza.pointhelp.R;

/**
 * Binds the address list; the add button calls add().
 */
public class ShoppingCarSelectAddressActivity_ViewBinding<T extends ShoppingCarSelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener, which would otherwise keep holding the target.
   */
  private View viewShoppingCarSelectAddressLvBtn;

  public ShoppingCarSelectAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvList = finder.findRequiredViewAsType(source, R.id.shopping_car_select_address_lv_list, "field 'lvList'", SwipeMenuListView.class);
    view = finder.findRequiredView(source, R.id.shopping_car_select_address_lv_btn, "method 'add'");
    viewShoppingCarSelectAddressLvBtn = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls add() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    viewShoppingCarSelectAddressLvBtn.setOnClickListener(null);
    viewShoppingCarSelectAddressLvBtn = null;

    this.target = null;
  }
}
