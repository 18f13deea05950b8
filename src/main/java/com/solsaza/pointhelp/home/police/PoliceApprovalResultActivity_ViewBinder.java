/*
 * Connects PoliceApprovalResultActivity to ButterKnife. bind creates a
 * PoliceApprovalResultActivity_ViewBinding for the target and source and returns it as the
 * Unbinder that releases the banner, pager and indicator.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我要办事 网上民警审批
 */
public  final class PoliceApprovalResultActivity_ViewBinder implements ViewBinder<PoliceApprovalResultActivity> {
  @Override
  public Unbinder bind(Finder finder, PoliceApprovalResultActivity target, Object source) {
    return new PoliceApprovalResultActivity_ViewBinding<>(target, finder, source);
  }
}
