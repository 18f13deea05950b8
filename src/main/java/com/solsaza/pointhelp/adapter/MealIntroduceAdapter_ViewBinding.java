/*
 * Finds the head image and three text views of a comment row by ID and stores them in the
 * adapter's fields. unbind clears them again and releases the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MealIntroduceAdapter_ViewBinding<T extends MealIntroduceAdapter> implements Unbinder {
  protected T target;

  /**
   * Each ID must name a view of the given class in the source; the quoted field name appears in
   * the failure when it does not.
   */
  public MealIntroduceAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_meal_introduce_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_meal_introduce_tv_name, "field 'tvName'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_meal_introduce_tv_content, "field 'tvContent'", TextView.class);
    target.tvCreate = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_create, "field 'tvCreate'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; after it the target is null, and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvCreate = null;

    this.target = null;
  }
}
