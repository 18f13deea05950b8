/*
 * Fills MealIntroduceActivity's twelve view fields from source by id, each cast to its field's
 * type. unbind later nulls the same fields so the activity no longer holds the views. The target
 * is held only between construction and unbind, and unbind may run just once.
 */
package com.solsaza.pointhelp.home.meal;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.ml.base.widget.sample.MLNoScrollListView;
import cn.ml.base.widget.slider1.AbSlidingPlayView;

import com.solsaza.pointhelp.R;

public class MealIntroduceActivity_ViewBinding<T extends MealIntroduceActivity> implements Unbinder {
  protected T target;

  public MealIntroduceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw
    // instead of leaving the field null, and the description string names the field in that error.
    target.lvComment = finder.findRequiredViewAsType(source, R.id.meal_introduce_comment, "field 'lvComment'", MLNoScrollListView.class);
    target.mBanner = finder.findRequiredViewAsType(source, R.id.introduce_banner, "field 'mBanner'", AbSlidingPlayView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_name, "field 'tvName'", TextView.class);
    target.tvRank = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_rank, "field 'tvRank'", TextView.class);
    target.tvFat = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_fat, "field 'tvFat'", TextView.class);
    target.tvProtein = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_protein, "field 'tvProtein'", TextView.class);
    target.tvHot = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_hot, "field 'tvHot'", TextView.class);
    target.tvCalcium = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_calcium, "field 'tvCalcium'", TextView.class);
    target.tvSugar = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_sugar, "field 'tvSugar'", TextView.class);
    target.tvOil = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_oil, "field 'tvOil'", TextView.class);
    target.tvSalt = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_salt, "field 'tvSalt'", TextView.class);
    target.tvFiber = finder.findRequiredViewAsType(source, R.id.meal_introduce_tv_fiber, "field 'tvFiber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws IllegalStateException
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvComment = null;
    target.mBanner = null;
    target.tvName = null;
    target.tvRank = null;
    target.tvFat = null;
    target.tvProtein = null;
    target.tvHot = null;
    target.tvCalcium = null;
    target.tvSugar = null;
    target.tvOil = null;
    target.tvSalt = null;
    target.tvFiber = null;

    // Dropping the target reference releases the activity and arms the check above for any later
    // call.
    this.target = null;
  }
}
