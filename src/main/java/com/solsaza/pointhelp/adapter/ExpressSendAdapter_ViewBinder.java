/*
 * Creates the ExpressSendAdapter_ViewBinding that attaches an ExpressSendAdapter's view fields to
 * a source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressSendAdapter_ViewBinder implements ViewBinder<ExpressSendAdapter> {
  @Override public Unbinder bind(Finder finder, ExpressSendAdapter target, Object source) {
    return new ExpressSendAdapter_ViewBinding<>(target, finder, source);
  }
}
