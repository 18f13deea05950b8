/*
 * Binds a HandyFragment's views by creating a HandyFragment_ViewBinding for the given target and
 * source, and returns it so the caller can unbind later.
 */
package com.solsaza.pointhelp.handy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyFragment_ViewBinder implements ViewBinder<HandyFragment> {
  @Override
  public Unbinder bind(Finder finder, HandyFragment target, Object source) {
    return new HandyFragment_ViewBinding<>(target, finder, source);
  }
}
