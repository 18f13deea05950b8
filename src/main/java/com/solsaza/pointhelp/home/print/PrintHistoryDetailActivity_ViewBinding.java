/*
 * Assigns PrintHistoryDetailActivity's five TextView fields from source by id. On unbind, it nulls
 * those fields and then the target.
 */
package com.solsaza.pointhelp.home.print;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class PrintHistoryDetailActivity_ViewBinding<T extends PrintHistoryDetailActivity> implements Unbinder {
  protected T target;

  public PrintHistoryDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not a TextView, so a layout missing
    // any of the five ids fails at bind time.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.print_history_tv_date, "field 'tvDate'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.print_history_tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.print_history_tv_number, "field 'tvNumber'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.print_history_tv_state, "field 'tvState'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.print_history_tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvType = null;
    target.tvNumber = null;
    target.tvState = null;
    target.tvPoint = null;

    this.target = null;
  }
}
