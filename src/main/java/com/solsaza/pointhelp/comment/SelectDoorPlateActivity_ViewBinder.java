/*
 * Gives ButterKnife the binder for SelectDoorPlateActivity; each bind call builds a
 * SelectDoorPlateActivity_ViewBinding for that activity.
 */
package com.solsaza.pointhelp.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class SelectDoorPlateActivity_ViewBinder implements ViewBinder<SelectDoorPlateActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectDoorPlateActivity target, Object source) {
    return new SelectDoorPlateActivity_ViewBinding<>(target, finder, source);
  }
}
