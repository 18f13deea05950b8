/*
 * Finds the six views of a feedback row by ID and assigns them to the adapter's fields. They are
 * the left reply block with its content and time, and the right message with its content, time and
 * head image. unbind clears them all, along with the stored target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeSettingSuggestAdapter1_ViewBinding<T extends MeSettingSuggestAdapter1> implements Unbinder {
  protected T target;

  /**
   * Every ID must resolve to a view of the stated class in the source, and the quoted field name
   * labels the failure when one does not. Each lookup is independent, so the order of these
   * assignments has no effect.
   */
  public MeSettingSuggestAdapter1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.llLeft = finder.findRequiredViewAsType(source, R.id.setting_suggest_ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRightContent = finder.findRequiredViewAsType(source, R.id.item_me_setting_suggest_right_tv_content, "field 'tvRightContent'", TextView.class);
    target.tvLeftContent = finder.findRequiredViewAsType(source, R.id.item_me_setting_suggest_left_tv_content, "field 'tvLeftContent'", TextView.class);
    target.tvRightTime = finder.findRequiredViewAsType(source, R.id.item_me_setting_suggest_right_tv_time, "field 'tvRightTime'", TextView.class);
    target.tvLeftTime = finder.findRequiredViewAsType(source, R.id.item_me_setting_suggest_left_tv_time, "field 'tvLeftTime'", TextView.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_me_setting_suggest_right_iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind the stored target is null, so any further call throws instead of
    // touching a released adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLeft = null;
    target.tvRightContent = null;
    target.tvLeftContent = null;
    target.tvRightTime = null;
    target.tvLeftTime = null;
    target.ivHead = null;

    this.target = null;
  }
}
