/*
 * Wires the views of PoliceDownLoadActivity into its fields and sends clicks on the download
 * button to its down method. A later unbind undoes both steps and may run only once.
 */
package com.solsaza.pointhelp.home.police;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class PoliceDownLoadActivity_ViewBinding<T extends PoliceDownLoadActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the download button so unbind can remove its click listener. The target keeps no field
   * for this view.
   */
  private View view2131493380;

  public PoliceDownLoadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up the id in source and casts it to the given class.
    // A missing or wrongly typed view fails here, so the layout must contain all five views plus
    // the button.
    target.lvList = finder.findRequiredViewAsType(source, R.id.police_down_lv_list, "field 'lvList'", ListView.class);
    target.ivImage = finder.findRequiredViewAsType(source, R.id.police_down_iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.police_down_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.police_down_tv_title1, "field 'tvTitle1'", TextView.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.police_down_ll_content, "field 'llContent'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.police_down_btn_down, "method 'down'");
    view2131493380 = view;
    // The anonymous listener captures target. This is why unbind must detach it before the binding
    // lets go of the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.llContent = null;

    // The listener is removed before the view reference is dropped. Without this, the button would
    // keep the activity reachable through the captured target.
    view2131493380.setOnClickListener(null);
    view2131493380 = null;

    this.target = null;
  }
}
