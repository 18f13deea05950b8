/*
 * Entry point for binding MeOurBillFragment: bind hands the finder, fragment and source to a new
 * MeOurBillFragment_ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeOurBillFragment_ViewBinder implements ViewBinder<MeOurBillFragment> {
  @Override public Unbinder bind(Finder finder, MeOurBillFragment target, Object source) {
    return new MeOurBillFragment_ViewBinding<>(target, finder, source);
  }
}
