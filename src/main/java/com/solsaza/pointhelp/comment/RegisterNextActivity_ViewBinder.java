/*
 * Gives ButterKnife the binder for RegisterNextActivity; each bind call returns a new binding for
 * its password fields and confirm button.
 */
package com.solsaza.pointhelp.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class RegisterNextActivity_ViewBinder implements ViewBinder<RegisterNextActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterNextActivity target, Object source) {
    return new RegisterNextActivity_ViewBinding<>(target, finder, source);
  }
}
