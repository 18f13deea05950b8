/*
 * The ButterKnife entry point for CompleteInfoActivity: bind returns a new
 * CompleteInfoActivity_ViewBinding, built from the target, finder and source, as its Unbinder.
 */
package com.solsaza.pointhelp.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompleteInfoActivity_ViewBinder implements ViewBinder<CompleteInfoActivity> {
  @Override public Unbinder bind(Finder finder, CompleteInfoActivity target, Object source) {
    return new CompleteInfoActivity_ViewBinding<>(target, finder, source);
  }
}
