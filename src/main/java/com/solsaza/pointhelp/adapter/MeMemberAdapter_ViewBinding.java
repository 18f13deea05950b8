/*
 * Stores the head image and the name, state and tab TextViews of a MeMemberAdapter row in its
 * fields, and unbind nulls all four.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeMemberAdapter_ViewBinding<T extends MeMemberAdapter> implements Unbinder {
  protected T target;

  public MeMemberAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The head view is looked up as a CircleImageView, so the layout must hold that type under
    // this id, and a TextView under each of the other three.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_me_member_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_me_member_tv_name, "field 'tvName'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.item_me_member_tv_state, "field 'tvState'", TextView.class);
    target.tvTab = finder.findRequiredViewAsType(source, R.id.item_me_member_tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvState = null;
    target.tvTab = null;

    this.target = null;
  }
}
