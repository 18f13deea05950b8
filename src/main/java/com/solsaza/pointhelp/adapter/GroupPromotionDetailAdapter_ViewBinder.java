/*
 * Turns a GroupPromotionDetailAdapter and a row view into a
 * GroupPromotionDetailAdapter_ViewBinding, returned as the Unbinder that later clears the four
 * bound fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPromotionDetailAdapter_ViewBinder implements ViewBinder<GroupPromotionDetailAdapter> {
  @Override
  public Unbinder bind(Finder finder, GroupPromotionDetailAdapter target, Object source) {
return new GroupPromotionDetailAdapter_ViewBinding<>(target, finder, source);
  }
}
