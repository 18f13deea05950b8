/*
 * Returns a MeOurBillActivity_ViewBinding that assigns the activity's pager and indicator fields
 * from the source.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MeOurBillActivity_ViewBinder implements ViewBinder<MeOurBillActivity> {
  @Override public Unbinder bind(Finder finder, MeOurBillActivity target, Object source) {
    return new MeOurBillActivity_ViewBinding<>(target, finder, source);
  }
}
