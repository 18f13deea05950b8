/*
 * Connects MeOurMarkDetailActivity's layout to its six view fields and its two click methods. The
 * image click calls photo and the edit label calls edit, both through debouncing listeners, while
 * the other four views are only looked up and cast. unbind nulls the fields and detaches both
 * listeners, and works only once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeOurMarkDetailActivity_ViewBinding<T extends MeOurMarkDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept only so unbind can remove listeners; the date label's listener is set by the activity
   * itself and is not tracked here.
   */
  private View view2131493245;
  private View view2131493244;

  public MeOurMarkDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id throws at bind time; the description string names the field and method for that
    // error.
    view = finder.findRequiredView(source, R.id.me_our_mark_detail_iv_image, "field 'ivImage' and method 'photo'");
    target.ivImage = finder.castView(view, R.id.me_our_mark_detail_iv_image, "field 'ivImage'", ImageView.class);
    view2131493245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    // Views without click methods are found and cast in one call, so a wrong widget type fails
    // here.
    target.etContent = finder.findRequiredViewAsType(source, R.id.me_our_mark_detail_et_content, "field 'etContent'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.me_our_mark_detail_tv_date, "field 'tvDate'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.me_our_mark_detail_et_name, "field 'etName'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.me_our_mark_detail_tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.me_our_mark_detail_tv_edit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = finder.castView(view, R.id.me_our_mark_detail_tv_edit, "field 'tvEdit'", TextView.class);
    view2131493244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws if already cleared; otherwise it nulls every field, removes both listeners and drops
    // the target last.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;
    target.etContent = null;
    target.tvDate = null;
    target.etName = null;
    target.tvTitle = null;
    target.tvEdit = null;

    view2131493245.setOnClickListener(null);
    view2131493245 = null;
    view2131493244.setOnClickListener(null);
    view2131493244 = null;

    this.target = null;
  }
}
