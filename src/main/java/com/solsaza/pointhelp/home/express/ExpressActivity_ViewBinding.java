/*
 * ButterKnife binding for ExpressActivity. The constructor looks up the banner, the tab indicator
 * and the pager by id in the given source and assigns them to the activity's fields. Each lookup
 * requires the view to exist with the declared type. unbind nulls those fields.
 */
package com.solsaza.pointhelp.home.express;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpressActivity_ViewBinding<T extends ExpressActivity> implements Unbinder {
  protected T target;

  public ExpressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBanner = finder.findRequiredViewAsType(source, R.id.express_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.express_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.express_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
