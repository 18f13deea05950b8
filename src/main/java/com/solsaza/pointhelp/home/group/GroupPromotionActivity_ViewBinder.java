/*
 * Binds a GroupPromotionActivity by creating its view-binding object for the given finder and
 * source, returned as the Unbinder.
 */
package com.solsaza.pointhelp.home.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPromotionActivity_ViewBinder implements ViewBinder<GroupPromotionActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupPromotionActivity target, Object source) {
    return new GroupPromotionActivity_ViewBinding<>(target, finder, source);
  }
}
