/*
 * Connects the dialog's confirm and cancel buttons to the fragment's buttonOnClick and undoes that
 * on unbind. The constructor finds both views in source, keeps them and installs debouncing
 * listeners. Unbind removes the listeners and drops the references.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class BindingBankCardFragment_ViewBinding<T extends BindingBankCardFragment> implements Unbinder {
    protected T target;

    private View confirmView;
    private View cancelView;

    public BindingBankCardFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description names the
        // method that needed the view.
        view = finder.findRequiredView(source, R.id.dialog_btn_confirm, "method 'buttonOnClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same method with the clicked view, so the fragment tells
                // them apart by its id.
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
        // Unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
