/*
 * Wires the confirm and cancel buttons of a CustomerFragment to its buttonOnClick. It keeps both
 * views so that unbind can clear their listeners. Unbind also drops the target, after which the
 * binding cannot be used again.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class CustomerFragment_ViewBinding<T extends CustomerFragment> implements Unbinder {
    protected T target;

    private View confirmView;
    private View cancelView;

    public CustomerFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Lookup fails when the id is missing from source, and the message names buttonOnClick as
        // the method that needed it.
        view = finder.findRequiredView(source, R.id.dialog_btn_confirm, "method 'buttonOnClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, so one handler serves confirm and cancel
                // by checking the view's id.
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
        // A null target means unbind already ran, so a repeat call throws instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
