/*
 * Creates the binding for a CustomerFragment, attaching its button clicks and returning the object
 * that detaches them.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CustomerFragment_ViewBinder implements ViewBinder<CustomerFragment> {
  @Override
  public Unbinder bind(Finder finder, CustomerFragment target, Object source) {
    return new CustomerFragment_ViewBinding<>(target, finder, source);
  }
}
