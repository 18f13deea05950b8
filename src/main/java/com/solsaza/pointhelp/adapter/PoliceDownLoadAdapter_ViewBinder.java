/*
 * Creates the binding that attaches a PoliceDownLoadAdapter's annotated views from a source, and
 * returns it as the Unbinder that later releases them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoliceDownLoadAdapter_ViewBinder implements ViewBinder<PoliceDownLoadAdapter> {
  @Override
  public Unbinder bind(Finder finder, PoliceDownLoadAdapter target, Object source) {
    return new PoliceDownLoadAdapter_ViewBinding<>(target, finder, source);
  }
}
