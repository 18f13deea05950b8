/*
 * Binds MealShowActivity's widgets. The constructor looks up the list, the banner, four arrow
 * ImageViews and the four tabs, each tab being a RadioButton plus a LinearLayout. All eight tab
 * views get a DebouncingOnClickListener that forwards the clicked view to target.onClick, which
 * tells them apart by id. Each clickable view is also kept in a private field so unbind can detach
 * its listener. unbind then clears every target field and finally target itself.
 */
package com.solsaza.pointhelp.home.meal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class MealShowActivity_ViewBinding<T extends MealShowActivity> implements Unbinder {
  /**
   * Set to null only at the end of unbind; that null marks the binding as spent.
   */
  protected T target;

  /**
   * Kept apart from the target's typed fields because unbind nulls those before it removes the
   * listeners.
   */
  private View rbComView;
  private View rbPopView;
  private View rbNewView;
  private View rbPriceView;
  private View llComView;
  private View llPopView;
  private View llNewView;
  private View llPriceView;

  public MealShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.meal_show_list, "field 'lvList'", ListView.class);
    // findRequiredView fails when the id is absent, and castView checks the type. The description
    // string names the field and method for that error. The untyped view is reused for the
    // listener.
    View view = finder.findRequiredView(source, R.id.meal_show_rb_com, "field 'rbCom' and method 'onClick'");
    target.rbCom = finder.castView(view, R.id.meal_show_rb_com, "field 'rbCom'", RadioButton.class);
    rbComView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern repeats for each remaining tab view. The local view is reused, and each
    // result is stored in its own field first.
    view = finder.findRequiredView(source, R.id.meal_show_rb_pop, "field 'rbPop' and method 'onClick'");
    target.rbPop = finder.castView(view, R.id.meal_show_rb_pop, "field 'rbPop'", RadioButton.class);
    rbPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_show_rb_new, "field 'rbNew' and method 'onClick'");
    target.rbNew = finder.castView(view, R.id.meal_show_rb_new, "field 'rbNew'", RadioButton.class);
    rbNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_show_rb_price, "field 'rbPrice' and method 'onClick'");
    target.rbPrice = finder.castView(view, R.id.meal_show_rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_show_ll_com, "field 'llCom' and method 'onClick'");
    target.llCom = finder.castView(view, R.id.meal_show_ll_com, "field 'llCom'", LinearLayout.class);
    llComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_show_ll_pop, "field 'llPop' and method 'onClick'");
    target.llPop = finder.castView(view, R.id.meal_show_ll_pop, "field 'llPop'", LinearLayout.class);
    llPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_show_ll_new, "field 'llNew' and method 'onClick'");
    target.llNew = finder.castView(view, R.id.meal_show_ll_new, "field 'llNew'", LinearLayout.class);
    llNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.meal_show_ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, R.id.meal_show_ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner and arrows take no clicks, so a typed lookup is enough and nothing is remembered
    // for unbind.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.show_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.ivCom = finder.findRequiredViewAsType(source, R.id.image_arrow_com, "field 'ivCom'", ImageView.class);
    target.ivPop = finder.findRequiredViewAsType(source, R.id.image_arrow_pop, "field 'ivPop'", ImageView.class);
    target.ivNew = finder.findRequiredViewAsType(source, R.id.image_arrow_new, "field 'ivNew'", ImageView.class);
    target.ivPrice = finder.findRequiredViewAsType(source, R.id.image_arrow_price, "field 'ivPrice'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws here because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the activity's references to the bound views.
    target.lvList = null;
    target.rbCom = null;
    target.rbPop = null;
    target.rbNew = null;
    target.rbPrice = null;
    target.llCom = null;
    target.llPop = null;
    target.llNew = null;
    target.llPrice = null;
    target.mBanner = null;
    target.ivCom = null;
    target.ivPop = null;
    target.ivNew = null;
    target.ivPrice = null;

    // Listeners are removed through the remembered views, since the target's fields are already
    // null by now.
    rbComView.setOnClickListener(null);
    rbComView = null;
    rbPopView.setOnClickListener(null);
    rbPopView = null;
    rbNewView.setOnClickListener(null);
    rbNewView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    llComView.setOnClickListener(null);
    llComView = null;
    llPopView.setOnClickListener(null);
    llPopView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;

    // Nulling target last keeps the check above meaningful.
    this.target = null;
  }
}
