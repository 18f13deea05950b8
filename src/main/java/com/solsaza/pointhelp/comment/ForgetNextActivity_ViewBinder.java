/*
 * Returns a new ForgetNextActivity_ViewBinding for the given activity as the Unbinder that later
 * releases its two password fields and the confirm listener.
 */
package com.solsaza.pointhelp.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetNextActivity_ViewBinder implements ViewBinder<ForgetNextActivity> {
    @Override
    public Unbinder bind(Finder finder, ForgetNextActivity target, Object source) {
        return new ForgetNextActivity_ViewBinding<>(target, finder, source);
    }
}
