/*
 * Butter Knife entry point: bind builds a MeSettingSuggestActivity_ViewBinding, which finds the
 * list view and wires the text view's click handler.
 */
package com.solsaza.pointhelp.me;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MeSettingSuggestActivity_ViewBinder implements ViewBinder<MeSettingSuggestActivity> {
  @Override public Unbinder bind(Finder finder, MeSettingSuggestActivity target, Object source) {
    return new MeSettingSuggestActivity_ViewBinding<>(target, finder, source);
  }
}
