/*
 * Binds SelectDoorPlateActivity's two text fields and wires three click targets to it, then undoes
 * all of it in unbind. Each view is looked up by id in the source, and a missing one throws. The
 * clickable views are kept in fields only so that unbind can remove their listeners. unbind may
 * run just once.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the building and door texts; both rows go to onClick(View), and confirm to confirm().
 */
public class SelectDoorPlateActivity_ViewBinding<T extends SelectDoorPlateActivity> implements Unbinder {
  /**
   * Null after unbind, and a second unbind call then throws IllegalStateException.
   */
  protected T target;

  private View viewSelectLlNumber;

  private View viewSelectLlDoor;

  private View viewSelectBtnConfirm;

  public SelectDoorPlateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted string names the field
    // in that error.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.select_door_plate_tv_number, "field 'tvNumber'", TextView.class);
    target.tvDoor = finder.findRequiredViewAsType(source, R.id.select_door_plate_tv_door, "field 'tvDoor'", TextView.class);
    view = finder.findRequiredView(source, R.id.select_ll_number, "method 'onClick'");
    viewSelectLlNumber = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ll_door, "method 'onClick'");
    viewSelectLlDoor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button calls confirm() with no view, unlike the two rows that share
    // onClick(View).
    view = finder.findRequiredView(source, R.id.select_btn_confirm, "method 'confirm'");
    viewSelectBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvDoor = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbind.
    viewSelectLlNumber.setOnClickListener(null);
    viewSelectLlNumber = null;
    viewSelectLlDoor.setOnClickListener(null);
    viewSelectLlDoor = null;
    viewSelectBtnConfirm.setOnClickListener(null);
    viewSelectBtnConfirm = null;

    this.target = null;
  }
}
