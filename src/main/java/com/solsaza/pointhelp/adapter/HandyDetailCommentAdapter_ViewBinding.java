/*
 * Binds and clears the five comment-row views of HandyDetailCommentAdapter. The constructor finds
 * the avatar, name, content, time and state views by id, each required and of the stated type, and
 * writes them to the target; unbind nulls them and drops the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HandyDetailCommentAdapter_ViewBinding<T extends HandyDetailCommentAdapter> implements Unbinder {
    protected T target;

    public HandyDetailCommentAdapter_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.ivHead = finder.findRequiredViewAsType(source, R.id.item_handy_detail_comment_iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.item_handy_detail_comment_tv_name, "field 'tvName'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.item_handy_detail_comment_tv_content, "field 'tvContent'", TextView.class);
        // This id has no item_ prefix, unlike the others; renaming it in the layout breaks this
        // lookup.
        target.tvCreate = finder.findRequiredViewAsType(source, R.id.handy_detail_comment_tv_create, "field 'tvCreate'", TextView.class);
        target.tvState = finder.findRequiredViewAsType(source, R.id.item_handy_detail_comment_tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reaching here a second time throws, since the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHead = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvCreate = null;
        target.tvState = null;

        this.target = null;
    }
}
