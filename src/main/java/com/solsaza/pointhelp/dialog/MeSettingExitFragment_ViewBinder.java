/*
 * Creates the binding for a MeSettingExitFragment, wiring its buttons and returning the object
 * that unwires them.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingExitFragment_ViewBinder implements ViewBinder<MeSettingExitFragment> {
  @Override
  public Unbinder bind(Finder finder, MeSettingExitFragment target, Object source) {
    return new MeSettingExitFragment_ViewBinding<>(target, finder, source);
  }
}
