/*
 * Hands ButterKnife a fresh binding for each GroupPromotionDetailFragment; the returned Unbinder
 * later clears that fragment's views.
 */
package com.solsaza.pointhelp.home.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupPromotionDetailFragment_ViewBinder implements ViewBinder<GroupPromotionDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupPromotionDetailFragment target, Object source) {
    return new GroupPromotionDetailFragment_ViewBinding<>(target, finder, source);
  }
}
