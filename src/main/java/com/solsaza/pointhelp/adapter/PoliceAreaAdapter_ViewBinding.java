/*
 * Binds the five views of a police-area list row (head image, name, id, area and tabs) onto a
 * PoliceAreaAdapter's fields, and clears them again. The constructor looks up each view by id in
 * the source and stores it on the target. unbind nulls the same fields and drops the target.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;

import com.solsaza.pointhelp.R;

public class PoliceAreaAdapter_ViewBinding<T extends PoliceAreaAdapter> implements Unbinder {
  protected T target;

  public PoliceAreaAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_police_area_iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_police_area_tv_name, "field 'tvName'", TextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.item_police_area_tv_id, "field 'tvId'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.item_police_area_tv_area, "field 'tvArea'", TextView.class);
    target.tvTabs = finder.findRequiredViewAsType(source, R.id.item_police_area_tv_tabs, "field 'tvTabs'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvId = null;
    target.tvArea = null;
    target.tvTabs = null;

    this.target = null;
  }
}
