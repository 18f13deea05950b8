/*
 * Creates the binding for a PaySelectFragment, attaching the clicks declared on its annotated
 * method and returning their remover.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySelectFragment_ViewBinder implements ViewBinder<PaySelectFragment> {
  @Override
  public Unbinder bind(Finder finder, PaySelectFragment target, Object source) {
    return new PaySelectFragment_ViewBinding<>(target, finder, source);
  }
}
