/*
 * Creates the binding for a PublicPrecautionAdapter's views from a source, and returns it as the
 * Unbinder that releases them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicPrecautionAdapter_ViewBinder implements ViewBinder<PublicPrecautionAdapter> {
  @Override
  public Unbinder bind(Finder finder, PublicPrecautionAdapter target, Object source) {
    return new PublicPrecautionAdapter_ViewBinding<>(target, finder, source);
  }
}
