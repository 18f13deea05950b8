/*
 * Creates the ForgetActivity_ViewBinding for a ForgetActivity and returns it as the Unbinder the
 * caller later uses to release its views.
 */
package com.solsaza.pointhelp.comment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetActivity_ViewBinder implements ViewBinder<ForgetActivity> {
    @Override
    public Unbinder bind(Finder finder, ForgetActivity target, Object source) {
        return new ForgetActivity_ViewBinding<>(target, finder, source);
    }
}
