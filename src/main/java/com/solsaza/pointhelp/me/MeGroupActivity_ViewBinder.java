/*
 * Gives ButterKnife a binding for MeGroupActivity by constructing MeGroupActivity_ViewBinding from
 * the target, finder and source.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MeGroupActivity_ViewBinder implements ViewBinder<MeGroupActivity> {
  @Override 
  public Unbinder bind(Finder finder, MeGroupActivity target, Object source) {
    return new MeGroupActivity_ViewBinding<>(target, finder, source);
  }
}
