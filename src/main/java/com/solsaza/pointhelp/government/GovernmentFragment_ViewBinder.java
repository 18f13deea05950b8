/*
 * Connects GovernmentFragment to its view bindings: bind returns a new
 * GovernmentFragment_ViewBinding that fills the fragment's view fields from the given source.
 */
package com.solsaza.pointhelp.government;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GovernmentFragment_ViewBinder implements ViewBinder<GovernmentFragment> {
  @Override
  public Unbinder bind(Finder finder, GovernmentFragment target, Object source) {
    return new GovernmentFragment_ViewBinding<>(target, finder, source);
  }
}
