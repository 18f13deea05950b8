/*
 * Looks up each of the adapter's seven row views by id in the source and stores them in the
 * adapter's fields; unbind sets those fields back to null and can run only once per binding.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmartServiceStationAdapter_ViewBinding<T extends SmartServiceStationAdapter> implements Unbinder {
  protected T target;

  public SmartServiceStationAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source or the view is not of the
    // given class, naming the field in its message.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_iv_head, "field 'ivHead'", CircleImageView.class);
    target.rbStar = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_rb_star, "field 'rbStar'", RatingBar.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_tv_name, "field 'tvName'", TextView.class);
    target.tvTab = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_tv_tab, "field 'tvTab'", TextView.class);
    target.tvSlogan = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvFavor = finder.findRequiredViewAsType(source, R.id.item_smart_service_station_tv_favor, "field 'tvFavor'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A target already cleared means unbind ran before, and a second call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.rbStar = null;
    target.tvName = null;
    target.tvTab = null;
    target.tvSlogan = null;
    target.tvPhone = null;
    target.tvFavor = null;

    this.target = null;
  }
}
