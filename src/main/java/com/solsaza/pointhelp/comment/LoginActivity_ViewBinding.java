/*
 * Binds LoginActivity's account and password inputs by id. Debounced click listeners route the
 * register link, the forget link and the login button to register, forget and login. Each
 * clickable view is kept in its own field so unbind can remove its listener. unbind clears the
 * input fields and listeners and then nulls target, so a second call throws.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;
    private View registerView;
    private View forgetView;
    private View loginView;

    public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not an EditText, makes this throw with the quoted field
        // description and fails the bind.
        target.etAccount = finder.findRequiredViewAsType(source, R.id.login_et_account, "field 'etAccount'", EditText.class);
        target.etPsw = finder.findRequiredViewAsType(source, R.id.login_et_password, "field 'etPsw'", EditText.class);
        view = finder.findRequiredView(source, R.id.login_tv_register, "method 'register'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
        view = finder.findRequiredView(source, R.id.login_tv_forget, "method 'forget'");
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget();
            }
        });
        view = finder.findRequiredView(source, R.id.login_btn_login, "method 'login'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etAccount = null;
        target.etPsw = null;

        // Removing each listener drops its reference to the target, so the views no longer call
        // into the activity.
        registerView.setOnClickListener(null);
        registerView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        loginView.setOnClickListener(null);
        loginView = null;

        this.target = null;
    }
}
