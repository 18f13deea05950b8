/*
 * Looks up eight views of HealthDocActivity by id and stores them in its fields. It then gives the
 * date row, the reserve button and the history text debouncing click listeners that all call
 * target.onClick. Those three views are kept in fields so unbind can detach their listeners.
 * unbind nulls the target's fields and listeners and works once; because target is cleared at its
 * end, a second call throws IllegalStateException.
 */
package com.solsaza.pointhelp.home.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class HealthDocActivity_ViewBinding<T extends HealthDocActivity> implements Unbinder {
  protected T target;

  private View view2131493117;

  private View view2131493119;

  private View view2131493034;

  public HealthDocActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.tvDate = finder.findRequiredViewAsType(source, R.id.health_tv_date, "field 'tvDate'", TextView.class);
    target.mBanner = finder.findRequiredViewAsType(source, R.id.health_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.health_lv_history, "field 'lvHistory'", MLNoScrollListView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.health_gv_type, "field 'gvType'", MLScrollGridView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.health_tv_name, "field 'tvName'", TextView.class);
    target.tvAuthentication = finder.findRequiredViewAsType(source, R.id.health_tv_authentication, "field 'tvAuthentication'", TextView.class);
    target.tvIntegral = finder.findRequiredViewAsType(source, R.id.health_tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvDeduct = finder.findRequiredViewAsType(source, R.id.health_tv_deduct, "field 'tvDeduct'", TextView.class);
    view = finder.findRequiredView(source, R.id.health_rl_date, "method 'onClick'");
    view2131493117 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.health_btn_reserve, "method 'onClick'");
    view2131493119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.health_tv_history, "method 'onClick'");
    view2131493034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDate = null;
    target.mBanner = null;
    target.lvHistory = null;
    target.gvType = null;
    target.tvName = null;
    target.tvAuthentication = null;
    target.tvIntegral = null;
    target.tvDeduct = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    view2131493117.setOnClickListener(null);
    view2131493117 = null;
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
    view2131493034.setOnClickListener(null);
    view2131493034 = null;

    this.target = null;
  }
}
