/*
 * Binds PrintActivity to its layout: the constructor looks up ten views by id and stores them in
 * the activity's fields. It also attaches debounced click listeners to four more views, and all
 * four forward to the activity's single onClick. Those four views are kept in fields of this
 * binding so that unbind can detach their listeners. Unbind then nulls the activity's view fields
 * and finally the target, and it may run only once.
 */
package com.solsaza.pointhelp.home.print;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

/**
 * The type parameter lets this binding serve PrintActivity or any subclass of it. The binding
 * writes the activity's fields directly, so those fields must be visible from this class.
 */
public class PrintActivity_ViewBinding<T extends PrintActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener set in the constructor; the three view
   * fields below serve the same purpose.
   */
  private View scanRlPrintTypeView;

  private View scanRlPrintDateView;

  private View scanBtnReserveView;

  private View scanTvPrintHistoryView;

  public PrintActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if source lacks the id or the view is not of the
    // given class; the quoted string names the field in that error.
    target.tvType = finder.findRequiredViewAsType(source, R.id.scan_tv_print_type, "field 'tvType'", TextView.class);
    target.etNumber = finder.findRequiredViewAsType(source, R.id.scan_et_print_number, "field 'etNumber'", EditText.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.scan_tv_print_date, "field 'tvDate'", TextView.class);
    target.mBanner = finder.findRequiredViewAsType(source, R.id.scan_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.lvHistory = finder.findRequiredViewAsType(source, R.id.print_lv_history, "field 'lvHistory'", MLNoScrollListView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.scan_tv_print_name, "field 'tvName'", TextView.class);
    target.tvAuthen = finder.findRequiredViewAsType(source, R.id.scan_tv_print_authentication, "field 'tvAuthen'", TextView.class);
    target.tvIntegral = finder.findRequiredViewAsType(source, R.id.scan_tv_print_integral, "field 'tvIntegral'", TextView.class);
    target.tvDeductPrint = finder.findRequiredViewAsType(source, R.id.scan_tv_print_deduct1, "field 'tvDeductPrint'", TextView.class);
    target.tvDeductCopy = finder.findRequiredViewAsType(source, R.id.scan_tv_print_deduct2, "field 'tvDeductCopy'", TextView.class);
    // All four clickable views share target.onClick, so that method must tell them apart by the
    // clicked view's id. DebouncingOnClickListener drops rapid repeat clicks instead of forwarding
    // each one.
    view = finder.findRequiredView(source, R.id.scan_rl_print_type, "method 'onClick'");
    scanRlPrintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_rl_print_date, "method 'onClick'");
    scanRlPrintDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_btn_reserve, "method 'onClick'");
    scanBtnReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_tv_print_history, "method 'onClick'");
    scanTvPrintHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.etNumber = null;
    target.tvDate = null;
    target.mBanner = null;
    target.lvHistory = null;
    target.tvName = null;
    target.tvAuthen = null;
    target.tvIntegral = null;
    target.tvDeductPrint = null;
    target.tvDeductCopy = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call back
    // into the activity.
    scanRlPrintTypeView.setOnClickListener(null);
    scanRlPrintTypeView = null;
    scanRlPrintDateView.setOnClickListener(null);
    scanRlPrintDateView = null;
    scanBtnReserveView.setOnClickListener(null);
    scanBtnReserveView = null;
    scanTvPrintHistoryView.setOnClickListener(null);
    scanTvPrintHistoryView = null;

    this.target = null;
  }
}
