/*
 * Creates a SelectCommunityActivity_ViewBinding for the given activity and layout source and
 * returns it as the Unbinder.
 */
package com.solsaza.pointhelp.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCommunityActivity_ViewBinder implements ViewBinder<SelectCommunityActivity> {
  @Override
  public Unbinder bind(Finder finder, final SelectCommunityActivity target, Object source) {
    return new SelectCommunityActivity_ViewBinding<>(target, finder, source);
  }
}
