/*
 * Connects HandyDetailActivity to its view bindings: bind creates a
 * HandyDetailActivity_ViewBinding for the given activity and source.
 */
package com.solsaza.pointhelp.handy;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyDetailActivity_ViewBinder implements ViewBinder<HandyDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HandyDetailActivity target, Object source) {
    return new HandyDetailActivity_ViewBinding<>(target, finder, source);
  }
}
