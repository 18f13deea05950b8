/*
 * Butter Knife hook for the review screen; bind builds a binding that wires the views at once and
 * returns it for unbinding.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishEvaluateActivity_ViewBinder implements ViewBinder<PublishEvaluateActivity> {
  @Override public Unbinder bind(Finder finder, PublishEvaluateActivity target, Object source) {
    return new PublishEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
