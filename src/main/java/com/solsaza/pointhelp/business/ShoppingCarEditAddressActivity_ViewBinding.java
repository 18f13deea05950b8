/*
 * Binds the address form's title, three text inputs and two title radio buttons to the activity's
 * fields, and wires the save button to save(). The button has no field of its own, so only this
 * class keeps a reference to it for unbind. Unbind may run only once: it clears the fields and the
 * button listener, then drops the target.
 */
package com.solsaza.pointhelp.business;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ShoppingCarEditAddressActivity_ViewBinding<T extends ShoppingCarEditAddressActivity> implements Unbinder {
  protected T target;

  private View view2131493452;

  public ShoppingCarEditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.shopping_car_address_tv_title, "field 'tvTitle'", TextView.class);
    target.etAddress = finder.findRequiredViewAsType(source, R.id.shopping_car_edit_address_et_address, "field 'etAddress'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.shopping_car_edit_address_et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.shopping_car_edit_address_et_phone, "field 'etPhone'", EditText.class);
    target.rbMan = finder.findRequiredViewAsType(source, R.id.shopping_car_edit_address_rb_mister, "field 'rbMan'", RadioButton.class);
    target.rbLady = finder.findRequiredViewAsType(source, R.id.shopping_car_edit_address_rb_lady, "field 'rbLady'", RadioButton.class);
    // The description names only the method, because the button is looked up for its click and
    // never stored in the activity.
    view = finder.findRequiredView(source, R.id.shopping_car_edit_address_btn, "method 'save'");
    view2131493452 = view;
    // Debouncing keeps a quick double tap from calling save() twice while the first click is still
    // being handled.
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
    // Calling unbind a second time throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etAddress = null;
    target.etName = null;
    target.etPhone = null;
    target.rbMan = null;
    target.rbLady = null;

    // The listener is removed before the reference is set to null, so the view no longer calls
    // back into the activity.
    view2131493452.setOnClickListener(null);
    view2131493452 = null;

    this.target = null;
  }
}
