/*
 * Creates the ExpressGetAdapter_ViewBinding that attaches an ExpressGetAdapter's view fields to a
 * source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressGetAdapter_ViewBinder implements ViewBinder<ExpressGetAdapter> {
  @Override public Unbinder bind(Finder finder, ExpressGetAdapter target, Object source) {
    return new ExpressGetAdapter_ViewBinding<>(target, finder, source);
  }
}
