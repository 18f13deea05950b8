/*
 * Binds the Me tab: seven image and text fields are assigned from required views in source, and
 * fifteen views get debounced click listeners that all forward to the fragment's single
 * OnClick(View). The clicked views are held in private fields for as long as the binding lives,
 * because unbind needs them to remove listeners after the fragment's own fields have been nulled.
 * The constructor must run before unbind, and unbind may run only once, since it ends by clearing
 * target.
 */
package com.solsaza.pointhelp.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the head, name, points and status texts of the Me tab; every row goes to OnClick(View).
 * me_tv_sign is both the tvSign field and a click target.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clicked view; each is set in the constructor and read back only by unbind.
   */
  private View viewMeLlInfo;

  private View viewMeTvSign;

  private View viewMeTvHowGetIntegral;

  private View viewMeLlIntegralDetail;

  private View viewMeLlOrdering;

  private View viewMeLlFavor;

  private View viewMeLlGroup;

  private View viewMeLlFix;

  private View viewMeLlBalance;

  private View viewMeLlMessage;

  private View viewMeLlOur;

  private View viewMeLlMark;

  private View viewMeLlMember;

  private View viewMeLlInvite;

  private View viewMeLlSetting;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup throws at once if its id is missing from source or the view has another type,
    // naming the field in the message, so a layout change shows up as soon as the fragment binds.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.me_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.me_tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = finder.findRequiredViewAsType(source, R.id.me_tv_integral, "field 'tvIntegral'", TextView.class);
    // tvPhone, tvAddress and tvId take the me_tv_*_activate ids, so those are the ids the layout
    // must keep for these fields.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.me_tv_phone_activate, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.me_tv_address_activate, "field 'tvAddress'", TextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.me_tv_id_activate, "field 'tvId'", TextView.class);
    // All listeners below call the same OnClick, so that method must branch on the clicked view's
    // id, and a new row needs both a lookup here and a case there.
    view = finder.findRequiredView(source, R.id.me_ll_info, "method 'OnClick'");
    viewMeLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_sign, "field 'tvSign' and method 'OnClick'");
    // The view found above is both cast for the field and kept for its listener, so tvSign and
    // viewMeTvSign are the same TextView.
    target.tvSign = finder.castView(view, R.id.me_tv_sign, "field 'tvSign'", TextView.class);
    viewMeTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This text view is a click target only; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.me_tv_how_get_integral, "method 'OnClick'");
    viewMeTvHowGetIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_integral_detail, "method 'OnClick'");
    viewMeLlIntegralDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_ordering, "method 'OnClick'");
    viewMeLlOrdering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_favor, "method 'OnClick'");
    viewMeLlFavor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_group, "method 'OnClick'");
    viewMeLlGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_fix, "method 'OnClick'");
    viewMeLlFix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_balance, "method 'OnClick'");
    viewMeLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_message, "method 'OnClick'");
    viewMeLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_our, "method 'OnClick'");
    viewMeLlOur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_mark, "method 'OnClick'");
    viewMeLlMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_member, "method 'OnClick'");
    viewMeLlMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_invite, "method 'OnClick'");
    viewMeLlInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ll_setting, "method 'OnClick'");
    viewMeLlSetting = view;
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

    // Nulling the fields lets the fragment drop its view references when the binding is released.
    target.ivHead = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvSign = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvId = null;

    // Listener removal goes through the held views, not the fragment's fields, so it still works
    // after those were nulled above; the sign text is reached through viewMeTvSign.
    viewMeLlInfo.setOnClickListener(null);
    viewMeLlInfo = null;
    viewMeTvSign.setOnClickListener(null);
    viewMeTvSign = null;
    viewMeTvHowGetIntegral.setOnClickListener(null);
    viewMeTvHowGetIntegral = null;
    viewMeLlIntegralDetail.setOnClickListener(null);
    viewMeLlIntegralDetail = null;
    viewMeLlOrdering.setOnClickListener(null);
    viewMeLlOrdering = null;
    viewMeLlFavor.setOnClickListener(null);
    viewMeLlFavor = null;
    viewMeLlGroup.setOnClickListener(null);
    viewMeLlGroup = null;
    viewMeLlFix.setOnClickListener(null);
    viewMeLlFix = null;
    viewMeLlBalance.setOnClickListener(null);
    viewMeLlBalance = null;
    viewMeLlMessage.setOnClickListener(null);
    viewMeLlMessage = null;
    viewMeLlOur.setOnClickListener(null);
    viewMeLlOur = null;
    viewMeLlMark.setOnClickListener(null);
    viewMeLlMark = null;
    viewMeLlMember.setOnClickListener(null);
    viewMeLlMember = null;
    viewMeLlInvite.setOnClickListener(null);
    viewMeLlInvite = null;
    viewMeLlSetting.setOnClickListener(null);
    viewMeLlSetting = null;

    // Clearing target last is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
