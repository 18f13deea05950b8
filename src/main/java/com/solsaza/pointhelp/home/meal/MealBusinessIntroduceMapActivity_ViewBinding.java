/*
 * Binds the map screen: the constructor sets the target's mMap to the required MapView found in
 * source, and unbind clears it again.
 */
package com.solsaza.pointhelp.home.meal;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.solsaza.pointhelp.R;

/**
 * Binds the map view.
 */
public class MealBusinessIntroduceMapActivity_ViewBinding<T extends MealBusinessIntroduceMapActivity> implements Unbinder {
  protected T target;

  public MealBusinessIntroduceMapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at once if the id is missing or the view is not a MapView, naming mMap in the error.
    target.mMap = finder.findRequiredViewAsType(source, R.id.meal_business_introduce_map, "field 'mMap'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMap = null;

    // Clearing target last makes a second unbind throw at the check above.
    this.target = null;
  }
}
