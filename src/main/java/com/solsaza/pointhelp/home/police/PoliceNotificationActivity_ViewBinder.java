/*
 * Builds a PoliceNotificationActivity_ViewBinding for the given target, letting Butter Knife bind
 * its three views and return the unbinder.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoliceNotificationActivity_ViewBinder implements ViewBinder<PoliceNotificationActivity> {
  @Override public Unbinder bind(Finder finder, PoliceNotificationActivity target, Object source) {
    return new PoliceNotificationActivity_ViewBinding<>(target, finder, source);
  }
}
