/*
 * Connects an address row's name, phone, sex and address TextViews and its edit ImageView to the
 * adapter's fields. unbind nulls all five and drops the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ShoppingCarSelectAddressAdapter_ViewBinding<T extends ShoppingCarSelectAddressAdapter> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails here,
   * before any field is used.
   */
  public ShoppingCarSelectAddressAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.item_shopping_car_select_address_tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.item_shopping_car_select_address_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.item_shopping_car_select_address_tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.item_shopping_car_select_address_tv_address, "field 'tvAddress'", TextView.class);
    target.ivEdit = finder.findRequiredViewAsType(source, R.id.item_shopping_car_select_address_iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.ivEdit = null;

    this.target = null;
  }
}
