/*
 * Gives ButterKnife a binding for MeCollectActivity by constructing MeCollectActivity_ViewBinding,
 * which performs the view lookups.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeCollectActivity_ViewBinder implements ViewBinder<MeCollectActivity> {
  @Override
  public Unbinder bind(Finder finder, MeCollectActivity target, Object source) {
    return new MeCollectActivity_ViewBinding<>(target, finder, source);
  }
}
