/*
 * Gives PoliceApprovalAdapter a PoliceApprovalAdapter_ViewBinding that fills its view fields from
 * source.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoliceApprovalAdapter_ViewBinder implements ViewBinder<PoliceApprovalAdapter> {
  @Override public Unbinder bind(Finder finder, PoliceApprovalAdapter target, Object source) {
    return new PoliceApprovalAdapter_ViewBinding<>(target, finder, source);
  }
}
