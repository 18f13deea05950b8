/*
 * Assigns MeFixServiceNoAllotActivity's view fields from the source by id, and routes clicks on
 * me_fix_detail_no_btn_cancel to cancel(); unbind clears every field and that listener. The cancel
 * button is both a field and a click target, so it is looked up once as a View and then cast to
 * Button. Every lookup is required, so a missing view or a view of the wrong type stops binding.
 * unbind may run only once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeFixServiceNoAllotActivity_ViewBinding<T extends MeFixServiceNoAllotActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button so that unbind can remove its click listener.
   */
  private View view2131493183;

  public MeFixServiceNoAllotActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_number, "field 'tvNumber'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_date, "field 'tvDate'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_state, "field 'tvState'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_type, "field 'tvType'", TextView.class);
    target.tvIssue = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_issue, "field 'tvIssue'", TextView.class);
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_people, "field 'tvPeople'", TextView.class);
    // Looked up as a plain View because it is used twice: cast to Button for btnCancel, and given
    // the listener that calls cancel().
    view = finder.findRequiredView(source, R.id.me_fix_detail_no_btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.me_fix_detail_no_btn_cancel, "field 'btnCancel'", Button.class);
    view2131493183 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start two cancel checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    target.llDate = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_ll_date, "field 'llDate'", LinearLayout.class);
    target.tvYuyue = finder.findRequiredViewAsType(source, R.id.me_fix_detail_no_tv_yuyue, "field 'tvYuyue'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvDate = null;
    target.tvState = null;
    target.tvType = null;
    target.tvIssue = null;
    target.tvPeople = null;
    target.btnCancel = null;
    target.llDate = null;
    target.tvYuyue = null;

    // Removing the listener drops the anonymous listener's hold on the captured target.
    view2131493183.setOnClickListener(null);
    view2131493183 = null;

    this.target = null;
  }
}
