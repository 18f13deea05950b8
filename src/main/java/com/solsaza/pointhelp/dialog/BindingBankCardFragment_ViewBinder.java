/*
 * Creates the binding for a BindingBankCardFragment, which attaches its click handlers and returns
 * the object that later detaches them.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindingBankCardFragment_ViewBinder implements ViewBinder<BindingBankCardFragment> {
  @Override
  public Unbinder bind(Finder finder, BindingBankCardFragment target, Object source) {
    return new BindingBankCardFragment_ViewBinding<>(target, finder, source);
  }
}
