/*
 * Binds ForgetActivity's phone and code inputs and its code text view by id, and routes clicks
 * through debounced listeners. The code view calls getForgetCode and the next button calls next.
 * unbind clears the three fields and both listeners, and it may run only once.
 */
package com.solsaza.pointhelp.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
    protected T target;
    private View tvCodeView;
    private View btnNextView;

    public ForgetActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etPhone = finder.findRequiredViewAsType(source, R.id.forget_et_phone, "field 'etPhone'", EditText.class);
        target.etCode = finder.findRequiredViewAsType(source, R.id.forget_et_code, "field 'etCode'", EditText.class);
        // One view serves as both a field and a click source. It is looked up once, cast to
        // TextView for tvCode, and also kept in tvCodeView for unbind.
        view = finder.findRequiredView(source, R.id.forget_tv_code, "field 'tvCode' and method 'getForgetCode'");
        target.tvCode = finder.castView(view, R.id.forget_tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getForgetCode();
            }
        });
        view = finder.findRequiredView(source, R.id.forget_btn_next, "method 'next'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if an earlier unbind has already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;

        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        this.target = null;
    }
}
