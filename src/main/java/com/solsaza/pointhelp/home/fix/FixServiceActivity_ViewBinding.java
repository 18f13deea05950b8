/*
 * Binds FixServiceActivity: each annotated field is filled by looking up its id in source through
 * Finder, and a missing or mistyped view fails with a description naming the field. Six views get
 * click listeners; five go to onClick and the reserve button goes to serve. Each clicked view is
 * kept so that unbind can detach its listener. After unbind nulls the fields and listeners, the
 * binding is spent, and a second unbind throws.
 */
package com.solsaza.pointhelp.home.fix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.roundedimageview.RoundedImageView;
import cn.ml.base.widget.sample.MLScrollGridView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class FixServiceActivity_ViewBinding<T extends FixServiceActivity> implements Unbinder {
  /**
   * Held until unbind, which reads it to check whether the binding is still live.
   */
  protected T target;

  /**
   * References kept only so that unbind can remove the listeners set here.
   */
  private View viewRlDate;
  private View viewLlDesc;
  private View viewLlIssue;
  private View viewLlSelect;
  private View viewTvMe;
  private View viewBtnReserve;

  public FixServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the field's type; the quoted text names the field in
    // the error raised when the view is absent.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.fix_service_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.gvType = finder.findRequiredViewAsType(source, R.id.fix_service_type, "field 'gvType'", MLScrollGridView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.fix_service_arrow, "field 'ivArrow'", ImageView.class);
    target.tvIssue = finder.findRequiredViewAsType(source, R.id.fix_service_tv_issue, "field 'tvIssue'", TextView.class);
    target.tvSelect = finder.findRequiredViewAsType(source, R.id.fix_service_tv_select, "field 'tvSelect'", TextView.class);
    target.llDescContent = finder.findRequiredViewAsType(source, R.id.fix_service_ll_desc_content, "field 'llDescContent'", LinearLayout.class);
    target.ivImage = finder.findRequiredViewAsType(source, R.id.fix_service_iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.fix_service_tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.fix_service_tv_desc, "field 'tvDesc'", TextView.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.fix_service_et_name, "field 'etName'", EditText.class);
    target.etPhone = finder.findRequiredViewAsType(source, R.id.fix_service_et_phone, "field 'etPhone'", EditText.class);
    // The date row is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and given a listener.
    view = finder.findRequiredView(source, R.id.fix_service_rl_date, "field 'rlDate' and method 'onClick'");
    target.rlDate = finder.castView(view, R.id.fix_service_rl_date, "field 'rlDate'", RelativeLayout.class);
    viewRlDate = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = finder.findRequiredViewAsType(source, R.id.fix_service_tv_date, "field 'tvDate'", TextView.class);
    view = finder.findRequiredView(source, R.id.fix_service_ll_desc, "method 'onClick'");
    viewLlDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fix_service_ll_issue, "method 'onClick'");
    viewLlIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fix_service_ll_select, "method 'onClick'");
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fix_service_tv_me, "method 'onClick'");
    viewTvMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reserve button routes to serve, not to the shared onClick.
    view = finder.findRequiredView(source, R.id.fix_service_btn_reserve, "method 'serve'");
    viewBtnReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serve();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity holds no views after unbinding.
    target.mBanner = null;
    target.gvType = null;
    target.ivArrow = null;
    target.tvIssue = null;
    target.tvSelect = null;
    target.llDescContent = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvDesc = null;
    target.etName = null;
    target.etPhone = null;
    target.rlDate = null;
    target.tvDate = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewRlDate.setOnClickListener(null);
    viewRlDate = null;
    viewLlDesc.setOnClickListener(null);
    viewLlDesc = null;
    viewLlIssue.setOnClickListener(null);
    viewLlIssue = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
    viewTvMe.setOnClickListener(null);
    viewTvMe = null;
    viewBtnReserve.setOnClickListener(null);
    viewBtnReserve = null;

    this.target = null;
  }
}
