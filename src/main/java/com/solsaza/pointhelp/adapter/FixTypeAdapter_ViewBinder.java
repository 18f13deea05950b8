/*
 * Creates the FixTypeAdapter_ViewBinding that attaches a FixTypeAdapter's icon and label fields to
 * a source view.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixTypeAdapter_ViewBinder implements ViewBinder<FixTypeAdapter> {
  @Override public Unbinder bind(Finder finder, FixTypeAdapter target, Object source) {
    return new FixTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
