/*
 * Binds PublicPrecautionActivity by returning a new PublicPrecautionActivity_ViewBinding built
 * from the target, finder and source.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicPrecautionActivity_ViewBinder implements ViewBinder<PublicPrecautionActivity> {
  @Override
  public Unbinder bind(final Finder finder, final PublicPrecautionActivity target, Object source) {
    return new PublicPrecautionActivity_ViewBinding<>(target, finder, source);
  }
}
