/*
 * Sets CustomerSelectFragment.listView from the inflated view and clears it again in unbind. There
 * are no click bindings, so unbind only nulls the field and the target, and a second call throws.
 */
package com.solsaza.pointhelp.dialog;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the list view of the picker dialog.
 */
public class CustomerSelectFragment_ViewBinding<T extends CustomerSelectFragment> implements Unbinder {
  protected T target;

  public CustomerSelectFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if fragment_dialog_list_view is missing or is not a ListView.
    target.listView = finder.findRequiredViewAsType(source, R.id.fragment_dialog_list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
