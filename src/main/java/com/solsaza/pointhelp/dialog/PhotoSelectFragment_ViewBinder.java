/*
 * Creates the binding for a PhotoSelectFragment, which attaches its handlers and returns the
 * object that later releases them.
 */
package com.solsaza.pointhelp.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoSelectFragment_ViewBinder implements ViewBinder<PhotoSelectFragment> {
  @Override
  public Unbinder bind(Finder finder, PhotoSelectFragment target, Object source) {
    return new PhotoSelectFragment_ViewBinding<>(target, finder, source);
  }
}
