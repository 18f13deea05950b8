/*
 * Binds a GroupPromotionDetailActivity by building a GroupPromotionDetailActivity_ViewBinding over
 * the given finder and source and returning it as its Unbinder.
 */
package com.solsaza.pointhelp.home.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPromotionDetailActivity_ViewBinder implements ViewBinder<GroupPromotionDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, GroupPromotionDetailActivity target, Object source) {
    return new GroupPromotionDetailActivity_ViewBinding<>(target, finder, source);
  }
}
