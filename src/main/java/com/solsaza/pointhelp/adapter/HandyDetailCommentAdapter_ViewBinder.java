/*
 * Creates the HandyDetailCommentAdapter_ViewBinding for a target and a row view, returned as the
 * Unbinder that clears the five comment-row fields.
 */
package com.solsaza.pointhelp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandyDetailCommentAdapter_ViewBinder implements ViewBinder<HandyDetailCommentAdapter> {
  @Override
  public Unbinder bind(Finder finder, HandyDetailCommentAdapter target, Object source) {
    return new HandyDetailCommentAdapter_ViewBinding<>(target, finder, source);
  }
}
