/*
 * Binds the content TextView into the fragment's tvContent field and routes confirm clicks to
 * buttonOnClick, which takes no argument. Unbind reverses both: it nulls the field, removes the
 * listener and drops the target, so a second unbind throws.
 */
package com.solsaza.pointhelp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class HandyDetailCommentContentFragment_ViewBinding<T extends HandyDetailCommentContentFragment> implements Unbinder {
    protected T target;

    private View confirmView;

    public HandyDetailCommentContentFragment_ViewBinding(final T target, Finder finder,
                                                         Object source) {
        this.target = target;

        View view;
        // Both lookups fail if the id is missing from source. The typed lookup also checks that
        // the view is a TextView before assigning it.
        target.tvContent = finder.findRequiredViewAsType(source, R.id.dialog_comment_tv_content, "field 'tvContent'", TextView.class);
        view = finder.findRequiredView(source, R.id.dialog_handy_comment_btn_confirm, "method 'buttonOnClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local once, so the null check and the clearing use the same
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
