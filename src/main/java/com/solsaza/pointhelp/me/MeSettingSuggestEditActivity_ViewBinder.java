/*
 * Butter Knife hook for the suggestion edit screen; bind builds the binding, which wires views
 * immediately, and returns it for unbinding.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingSuggestEditActivity_ViewBinder implements ViewBinder<MeSettingSuggestEditActivity> {
  @Override public Unbinder bind(Finder finder, MeSettingSuggestEditActivity target, Object source
  ) {
    return new MeSettingSuggestEditActivity_ViewBinding<>(target, finder, source);
  }
}
