/*
 * Binds ForgetNextActivity's two password inputs by id and makes the confirm button call confirm
 * through a debounced listener. The button view is kept in confirmView so unbind can remove the
 * listener. unbind clears everything and throws if called a second time.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ForgetNextActivity_ViewBinding<T extends ForgetNextActivity> implements Unbinder {
    protected T target;
    private View confirmView;

    public ForgetNextActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etPsw1 = finder.findRequiredViewAsType(source, R.id.forget_et_psw1, "field 'etPsw1'", EditText.class);
        target.etPsw2 = finder.findRequiredViewAsType(source, R.id.forget_et_psw2, "field 'etPsw2'", EditText.class);
        view = finder.findRequiredView(source, R.id.forget_btn_confirm, "method 'confirm'");
        confirmView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // start confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPsw1 = null;
        target.etPsw2 = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
