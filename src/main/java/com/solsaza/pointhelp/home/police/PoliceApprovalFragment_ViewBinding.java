/*
 * Binds the approval fragment: the constructor puts the required ListView from source into lvList,
 * and unbind clears that field and the target.
 */
package com.solsaza.pointhelp.home.police;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the approval result list.
 */
public class PoliceApprovalFragment_ViewBinding<T extends PoliceApprovalFragment> implements Unbinder {
  protected T target;

  public PoliceApprovalFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws at bind time if police_approval_lv_list is missing or of another type.
    target.lvList = finder.findRequiredViewAsType(source, R.id.police_approval_lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;

    // With target cleared, the binding cannot be unbound a second time.
    this.target = null;
  }
}
