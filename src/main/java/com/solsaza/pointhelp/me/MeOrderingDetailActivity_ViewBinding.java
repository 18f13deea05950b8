/*
 * Connects the activity's @BindView fields to views in a layout source and later clears them. The
 * constructor looks up each id through the Finder and stores the typed view in the matching field.
 * unbind nulls those fields and drops the target, so the activity's views are no longer
 * referenced.
 */
package com.solsaza.pointhelp.me;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class MeOrderingDetailActivity_ViewBinding<T extends MeOrderingDetailActivity> implements Unbinder {
  protected T target;

  public MeOrderingDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: the finder reports an error naming the quoted field when the id is
    // missing or the view has another type.
    target.tvId = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_tv_id, "field 'tvId'", TextView.class);
    target.lvList = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_lv_list, "field 'lvList'", ListView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_tv_address, "field 'tvAddress'", TextView.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_tv_state, "field 'tvState'", TextView.class);
    target.llAddress = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddressType = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_tv_addressType, "field 'tvAddressType'", TextView.class);
    target.tvWay = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_tv_way, "field 'tvWay'", TextView.class);
    target.llWay = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_ll_way, "field 'llWay'", LinearLayout.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.me_ordering_detail_tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.lvList = null;
    target.tvAddress = null;
    target.tvState = null;
    target.llAddress = null;
    target.tvAddressType = null;
    target.tvWay = null;
    target.llWay = null;
    target.tvTotal = null;

    this.target = null;
  }
}
