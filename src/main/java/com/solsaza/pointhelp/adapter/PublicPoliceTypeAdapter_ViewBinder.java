/*
 * Creates the binding that attaches a PublicPoliceTypeAdapter's icon and label views from a
 * source, and returns it as the Unbinder that releases them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicPoliceTypeAdapter_ViewBinder implements ViewBinder<PublicPoliceTypeAdapter> {
  @Override
  public Unbinder bind(Finder finder, PublicPoliceTypeAdapter target, Object source) {
    return new PublicPoliceTypeAdapter_ViewBinding<>(target, finder, source);
  }
}
