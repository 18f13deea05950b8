/*
 * Creates the binding that fills a HealthTypeAdapter's image and text fields from source, returned
 * as the Unbinder that clears them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HealthTypeAdapter_ViewBinder implements ViewBinder<HealthTypeAdapter> {
  @Override
  public Unbinder bind(Finder finder, HealthTypeAdapter target, Object source) {
    return new HealthTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
