/*
 * Routes the confirm and cancel buttons of a MeSettingExitFragment to one buttonOnClick method,
 * keeping both views for cleanup. Unbind removes each listener, releases the views and clears the
 * target, so any later unbind throws.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeSettingExitFragment_ViewBinding<T extends MeSettingExitFragment> implements Unbinder {
    protected T target;

    private View confirmView;
    private View cancelView;

    public MeSettingExitFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The description passed here names the method in the failure raised when the id is not
        // found in source.
        view = finder.findRequiredView(source, R.id.dialog_btn_confirm, "method 'buttonOnClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same handler receives every click, so the fragment must switch on the
                // clicked view's id.
                target.buttonOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.dialog_btn_cancel, "method 'buttonOnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against a double unbind: the target is nulled at the end, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
