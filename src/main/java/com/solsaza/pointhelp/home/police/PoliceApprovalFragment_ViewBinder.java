/*
 * Connects PoliceApprovalFragment to ButterKnife. bind creates a
 * PoliceApprovalFragment_ViewBinding for the target and source and returns it as the Unbinder that
 * later releases the bound views.
 */
package com.solsaza.pointhelp.home.police;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我要办事 网上民警审批
 */
public  final class PoliceApprovalFragment_ViewBinder implements ViewBinder<PoliceApprovalFragment> {
  @Override
  public Unbinder bind(Finder finder, PoliceApprovalFragment target, Object source) {
    return new PoliceApprovalFragment_ViewBinding<>(target, finder, source);
  }
}
