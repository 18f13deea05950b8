/*
 * Sets PoliceApprovalAdapter's name and result fields from a source view by id and type, and
 * clears them on unbind. A second unbind throws because target is already null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class PoliceApprovalAdapter_ViewBinding<T extends PoliceApprovalAdapter> implements Unbinder {
  protected T target;

  public PoliceApprovalAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field name string keeps the field's spelling, as the finder uses it in messages.
    target.tvNmae = finder.findRequiredViewAsType(source, R.id.item_police_approval_tv_name, "field 'tvNmae'", TextView.class);
    target.tvResult = finder.findRequiredViewAsType(source, R.id.item_police_approval_tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNmae = null;
    target.tvResult = null;

    this.target = null;
  }
}
