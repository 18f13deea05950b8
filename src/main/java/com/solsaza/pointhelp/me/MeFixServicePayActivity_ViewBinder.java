/*
 * Creates the binding that connects MeFixServicePayActivity to its views, passing the finder and
 * view source straight through.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeFixServicePayActivity_ViewBinder implements ViewBinder<MeFixServicePayActivity> {
  @Override public Unbinder bind(Finder finder, MeFixServicePayActivity target, Object source) {
    return new MeFixServicePayActivity_ViewBinding<>(target, finder, source);
  }
}
