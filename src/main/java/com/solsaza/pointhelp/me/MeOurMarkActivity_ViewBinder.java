/*
 * Entry point for binding MeOurMarkActivity: bind passes the finder, activity and source to a new
 * MeOurMarkActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeOurMarkActivity_ViewBinder implements ViewBinder<MeOurMarkActivity> {
  @Override public Unbinder bind(Finder finder, MeOurMarkActivity target, Object source) {
    return new MeOurMarkActivity_ViewBinding<>(target, finder, source);
  }
}
