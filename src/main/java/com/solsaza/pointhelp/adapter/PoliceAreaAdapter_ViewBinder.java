/*
 * Gives PoliceAreaAdapter a PoliceAreaAdapter_ViewBinding that fills its view fields from source.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoliceAreaAdapter_ViewBinder implements ViewBinder<PoliceAreaAdapter> {
  @Override public Unbinder bind(Finder finder, PoliceAreaAdapter target, Object source) {
    return new PoliceAreaAdapter_ViewBinding<>(target, finder, source);
  }
}
