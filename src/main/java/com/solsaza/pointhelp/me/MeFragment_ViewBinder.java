/*
 * Gives ButterKnife a binding for MeFragment by constructing MeFragment_ViewBinding from the
 * target, finder and source.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class MeFragment_ViewBinder implements ViewBinder<MeFragment> {
  @Override 
  public Unbinder bind(Finder finder, MeFragment target, Object source) {
    return new MeFragment_ViewBinding<>(target, finder, source);
  }
}
