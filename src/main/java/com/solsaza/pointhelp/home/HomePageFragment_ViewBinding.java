/*
 * Wires a HomePageFragment's view fields and click handlers to views found in a layout source, and
 * clears them again. The constructor looks up each required view by id and stores it in the
 * target's fields. It attaches debounced click listeners that forward to the target's select,
 * sign, onClick and station methods. It keeps its own reference to each clicked view so unbind can
 * detach those listeners later. unbind can run only once after construction, because it nulls the
 * target and a second call throws.
 */
package com.solsaza.pointhelp.home;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;
import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it, and unbind nulls it; that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view. The other seven private View
   * fields follow the same pattern.
   */
  private View tvSelectView;

  private View tvSignView;

  private View tvTodayView;

  private View tvSalesView;

  private View tvBusinessView;

  private View tvFacilityView;

  private View stationLl1View;

  private View stationLl2View;

  public HomePageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for each clickable view. Each one is fetched once, stored on the target when
    // it has a field there, kept in a private field here, and then given a listener.
    View view;
    // findRequiredView throws, with this description in its message, if source has no view with
    // this id. A layout missing the view therefore fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.home_tv_select, "field 'tvSelect' and method 'select'");
    target.tvSelect = finder.castView(view, R.id.home_tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select();
      }
    });
    target.mMarquee = finder.findRequiredViewAsType(source, R.id.home_marquee, "field 'mMarquee'", MarqueeView.class);
    target.mBanner = finder.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.home_gv_type, "field 'gvType'", MLScrollGridView.class);
    target.lvMessenger = finder.findRequiredViewAsType(source, R.id.home_lv_messenger, "field 'lvMessenger'", MLNoScrollListView.class);
    target.gvToday = finder.findRequiredViewAsType(source, R.id.home_gv_today, "field 'gvToday'", MLScrollGridView.class);
    target.gvSales = finder.findRequiredViewAsType(source, R.id.home_gv_sales, "field 'gvSales'", MLScrollGridView.class);
    target.gvBusiness = finder.findRequiredViewAsType(source, R.id.home_gv_business, "field 'gvBusiness'", MLScrollGridView.class);
    target.lvFacility = finder.findRequiredViewAsType(source, R.id.home_lv_facility, "field 'lvFacility'", ListView.class);
    target.ivPhoto1 = finder.findRequiredViewAsType(source, R.id.home_iv_show_photo1, "field 'ivPhoto1'", RoundedImageView.class);
    target.ivPhoto2 = finder.findRequiredViewAsType(source, R.id.home_iv_show_photo2, "field 'ivPhoto2'", RoundedImageView.class);
    target.tvName1 = finder.findRequiredViewAsType(source, R.id.home_tv_show_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = finder.findRequiredViewAsType(source, R.id.home_tv_show_name2, "field 'tvName2'", TextView.class);
    target.tvPhone1 = finder.findRequiredViewAsType(source, R.id.home_tv_show_phone1, "field 'tvPhone1'", TextView.class);
    view = finder.findRequiredView(source, R.id.home_tv_sign, "field 'tvSign' and method 'sign'");
    target.tvSign = finder.castView(view, R.id.home_tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    // The today, sales, business and facility views all call target.onClick and pass the clicked
    // view. onClick must tell them apart by that view, for example by its id.
    view = finder.findRequiredView(source, R.id.home_tv_today, "method 'onClick'");
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_sales, "method 'onClick'");
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_business, "method 'onClick'");
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_facility, "method 'onClick'");
    tvFacilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both station layouts call the same no-argument station method, so the target cannot tell
    // which one was tapped.
    view = finder.findRequiredView(source, R.id.home_service_station_ll_1, "method 'station'");
    stationLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.station();
      }
    });
    view = finder.findRequiredView(source, R.id.home_service_station_ll_2, "method 'station'");
    stationLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.station();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method check and use the target before the field is cleared at the
    // end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields assigned on the target are nulled here. The today, sales, business, facility and
    // station views were never stored on the target, so they have nothing to clear there.
    target.tvSelect = null;
    target.mMarquee = null;
    target.mBanner = null;
    target.gvType = null;
    target.lvMessenger = null;
    target.gvToday = null;
    target.gvSales = null;
    target.gvBusiness = null;
    target.lvFacility = null;
    target.ivPhoto1 = null;
    target.ivPhoto2 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvPhone1 = null;
    target.tvSign = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener. The stored view reference is dropped right after.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvFacilityView.setOnClickListener(null);
    tvFacilityView = null;
    stationLl1View.setOnClickListener(null);
    stationLl1View = null;
    stationLl2View.setOnClickListener(null);
    stationLl2View = null;

    this.target = null;
  }
}
