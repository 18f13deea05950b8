/*
 * Makes the HealthDetailAdapter_ViewBinding for a target and a row view; the returned Unbinder
 * later nulls the title, value and detail fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthDetailAdapter_ViewBinder implements ViewBinder<HealthDetailAdapter> {
  @Override
  public Unbinder bind(Finder finder, HealthDetailAdapter target, Object source) {
return new HealthDetailAdapter_ViewBinding<>(target, finder, source);
  }
}
