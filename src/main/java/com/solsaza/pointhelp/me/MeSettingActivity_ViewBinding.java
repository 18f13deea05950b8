/*
 * Binds the settings screen: three TextViews go into the activity's tvPhone, tvClean and tvVersion
 * fields, and eight views get debounced listeners that all call the activity's OnClick(View). The
 * views with listeners are kept in private fields and read only by unbind, which clears the three
 * activity fields, removes each listener and finally drops target. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the phone, cache size and version texts; every settings row goes to OnClick(View).
 */
public class MeSettingActivity_ViewBinding<T extends MeSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Set once in the constructor and used by unbind to detach the listeners; the activity never
   * sees these fields.
   */
  private View viewMeSettingTvPassword;

  private View viewMeSettingLlPhone;

  private View viewMeSettingTvSuggest;

  private View viewMeSettingTvIssue;

  private View viewMeSettingTvUs;

  private View viewMeSettingBtnExit;

  private View viewMeSettingLlUpdate;

  private View viewMeSettingLlClean;

  public MeSettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view is not a
    // TextView, so a layout mismatch surfaces as soon as the activity binds.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.me_setting_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvClean = finder.findRequiredViewAsType(source, R.id.me_setting_tv_clean, "field 'tvClean'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.me_setting_tv_version, "field 'tvVersion'", TextView.class);
    // These click views have no fields in the activity; OnClick must tell them apart by the id of
    // the view it receives.
    view = finder.findRequiredView(source, R.id.me_setting_tv_password, "method 'OnClick'");
    viewMeSettingTvPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_setting_ll_phone, "method 'OnClick'");
    viewMeSettingLlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_setting_tv_suggest, "method 'OnClick'");
    viewMeSettingTvSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_setting_tv_issue, "method 'OnClick'");
    viewMeSettingTvIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_setting_tv_us, "method 'OnClick'");
    viewMeSettingTvUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The exit button goes through the same debounced OnClick, so a quick double tap calls it
    // once.
    view = finder.findRequiredView(source, R.id.me_setting_btn_exit, "method 'OnClick'");
    viewMeSettingBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_setting_ll_update, "method 'OnClick'");
    viewMeSettingLlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_setting_ll_clean, "method 'OnClick'");
    viewMeSettingLlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.tvClean = null;
    target.tvVersion = null;

    // Listeners are removed through the held views, because the activity has no fields for these
    // views.
    viewMeSettingTvPassword.setOnClickListener(null);
    viewMeSettingTvPassword = null;
    viewMeSettingLlPhone.setOnClickListener(null);
    viewMeSettingLlPhone = null;
    viewMeSettingTvSuggest.setOnClickListener(null);
    viewMeSettingTvSuggest = null;
    viewMeSettingTvIssue.setOnClickListener(null);
    viewMeSettingTvIssue = null;
    viewMeSettingTvUs.setOnClickListener(null);
    viewMeSettingTvUs = null;
    viewMeSettingBtnExit.setOnClickListener(null);
    viewMeSettingBtnExit = null;
    viewMeSettingLlUpdate.setOnClickListener(null);
    viewMeSettingLlUpdate = null;
    viewMeSettingLlClean.setOnClickListener(null);
    viewMeSettingLlClean = null;

    // With target null, a second unbind throws at the check above.
    this.target = null;
  }
}
