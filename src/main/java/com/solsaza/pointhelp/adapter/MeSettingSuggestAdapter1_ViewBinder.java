/*
 * Connects MeSettingSuggestAdapter1 to ButterKnife: bind passes the adapter and row source to a
 * new MeSettingSuggestAdapter1_ViewBinding, which finds and assigns the six views.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeSettingSuggestAdapter1_ViewBinder implements ViewBinder<MeSettingSuggestAdapter1> {
  @Override public Unbinder bind(Finder finder, MeSettingSuggestAdapter1 target, Object source) {
    return new MeSettingSuggestAdapter1_ViewBinding<>(target, finder, source);
  }
}
