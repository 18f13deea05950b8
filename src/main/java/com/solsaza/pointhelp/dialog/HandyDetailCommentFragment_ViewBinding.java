/*
 * Binds the comment EditText into the fragment's etContent field and routes taps on the publish
 * view to publish(). Unbind nulls the field, removes the listener and clears the target. After
 * that, etContent is null in the fragment, and a repeated unbind throws.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HandyDetailCommentFragment_ViewBinding<T extends HandyDetailCommentFragment> implements Unbinder {
    protected T target;

    private View publishView;

    public HandyDetailCommentFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // The typed lookup fails when the id is missing from source or the view is not an
        // EditText.
        target.etContent = finder.findRequiredViewAsType(source, R.id.handy_detail_et_content, "field 'etContent'", EditText.class);
        view = finder.findRequiredView(source, R.id.handy_detail_tv_publish, "method 'publish'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publish();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;

        publishView.setOnClickListener(null);
        publishView = null;

        this.target = null;
    }
}
