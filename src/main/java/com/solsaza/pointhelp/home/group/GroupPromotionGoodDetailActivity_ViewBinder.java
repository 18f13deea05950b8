/*
 * Gives ButterKnife a binder for GroupPromotionGoodDetailActivity. Each bind call builds a new
 * GroupPromotionGoodDetailActivity_ViewBinding, which finds the views, fills the activity's fields
 * and is returned as the Unbinder.
 */
package com.solsaza.pointhelp.home.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPromotionGoodDetailActivity_ViewBinder implements ViewBinder<com.solsaza.pointhelp.home.group.GroupPromotionGoodDetailActivity> {
  @Override public Unbinder bind(Finder finder, com.solsaza.pointhelp.home.group.GroupPromotionGoodDetailActivity target, Object source) {
    return new GroupPromotionGoodDetailActivity_ViewBinding<>(target, finder, source);
  }
}
