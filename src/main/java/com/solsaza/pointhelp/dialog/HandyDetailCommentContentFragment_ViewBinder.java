/*
 * Creates the binding for a HandyDetailCommentContentFragment, filling its view field and click
 * handler and returning the object that clears them.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyDetailCommentContentFragment_ViewBinder implements ViewBinder<HandyDetailCommentContentFragment> {
  @Override
  public Unbinder bind(Finder finder, HandyDetailCommentContentFragment target, Object source) {
    return new HandyDetailCommentContentFragment_ViewBinding<>(target, finder, source);
  }
}
