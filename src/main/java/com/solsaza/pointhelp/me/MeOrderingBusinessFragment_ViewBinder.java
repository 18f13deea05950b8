/*
 * Gives the binding framework a factory for MeOrderingBusinessFragment: each bind call builds a
 * new MeOrderingBusinessFragment_ViewBinding that fills the fragment's annotated views from the
 * source.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOrderingBusinessFragment_ViewBinder
    implements ViewBinder<MeOrderingBusinessFragment> {
  @Override
  public Unbinder bind(Finder finder, MeOrderingBusinessFragment target, Object source) {
    return new MeOrderingBusinessFragment_ViewBinding<>(target, finder, source);
  }
}
