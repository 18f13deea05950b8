/*
 * Creates the binding for a HandyDetailCommentFragment, filling its input field and publish
 * handler and returning their remover.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyDetailCommentFragment_ViewBinder implements ViewBinder<HandyDetailCommentFragment> {
  @Override
  public Unbinder bind(Finder finder, HandyDetailCommentFragment target, Object source) {
    return new HandyDetailCommentFragment_ViewBinding<>(target, finder, source);
  }
}
