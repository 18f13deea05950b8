/*
 * ButterKnife entry point for HealthDocActivity: bind returns a new HealthDocActivity_ViewBinding,
 * which wires the views and is also the Unbinder.
 */
package com.solsaza.pointhelp.home.health;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthDocActivity_ViewBinder implements ViewBinder<HealthDocActivity> {
  @Override
  public Unbinder bind(Finder finder, HealthDocActivity target, Object source) {
    return new HealthDocActivity_ViewBinding<>(target, finder, source);
  }
}
