/*
 * Creates the GroupPromotionAdapter_ViewBinding that fills the adapter's view fields from a given
 * row view, and returns it as the Unbinder that clears them.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPromotionAdapter_ViewBinder implements ViewBinder<GroupPromotionAdapter> {
  @Override
  public Unbinder bind(Finder finder, GroupPromotionAdapter target, Object source) {
return new GroupPromotionAdapter_ViewBinding<>(target, finder, source);
  }
}
