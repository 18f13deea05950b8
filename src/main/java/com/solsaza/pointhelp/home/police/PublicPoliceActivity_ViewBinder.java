/*
 * Returns a PublicPoliceActivity_ViewBinding for the target, so Butter Knife can wire its four
 * views and later unbind them.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicPoliceActivity_ViewBinder implements ViewBinder<PublicPoliceActivity> {
  @Override public Unbinder bind(Finder finder, PublicPoliceActivity target, Object source) {
    return new PublicPoliceActivity_ViewBinding<>(target, finder, source);
  }
}
