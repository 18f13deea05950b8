/*
 * Stores the title, time and content TextViews of a MeMessageAdapter row in its fields, and unbind
 * nulls them.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeMessageAdapter_ViewBinding<T extends MeMessageAdapter> implements Unbinder {
  protected T target;

  /**
   * All three ids are required; a row layout missing one, or holding another view type under it,
   * fails here.
   */
  public MeMessageAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.item_me_message_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.item_me_message_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_me_message_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once: after it target is null, and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;

    this.target = null;
  }
}
