/*
 * Gives ButterKnife the binder for ModifyInfoActivity; each bind call builds a new binding object
 * that attaches the views and the save click handler.
 */
package com.solsaza.pointhelp.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class ModifyInfoActivity_ViewBinder implements ViewBinder<ModifyInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyInfoActivity target, Object source) {
    return new ModifyInfoActivity_ViewBinding<>(target, finder, source);
  }
}
