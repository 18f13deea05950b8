/*
 * Fills the banner and list fields of PoliceAreaActivity by looking up each required view by id
 * and type. unbind sets both fields back to null and drops the target.
 */
package com.solsaza.pointhelp.home.police;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * 辖区民警列表
 */
public class PoliceAreaActivity_ViewBinding<T extends PoliceAreaActivity> implements Unbinder {
  protected T target;

  public PoliceAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.public_area_banner, "field 'mBanner'", ImageView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.public_area_lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.lvList = null;

    this.target = null;
  }
}
