/*
 * Creates the binding for a CustomerSelectFragment, connecting its annotated views and returning
 * the object that releases them.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerSelectFragment_ViewBinder implements ViewBinder<CustomerSelectFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerSelectFragment target, Object source) {
    return new CustomerSelectFragment_ViewBinding<>(target, finder, source);
  }
}
