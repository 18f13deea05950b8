/*
 * Returns a MeOrderingMealFragment_ViewBinding that fills the fragment's three bound view fields
 * from the given source, as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingMealFragment_ViewBinder implements ViewBinder<MeOrderingMealFragment> {
  @Override public Unbinder bind(Finder finder, MeOrderingMealFragment target, Object source) {
    return new MeOrderingMealFragment_ViewBinding<>(target, finder, source);
  }
}
