/*
 * ButterKnife hook for PopListView: bind builds a PopListView_ViewBinding from the target, finder
 * and source and returns it as the Unbinder.
 */
package com.solsaza.pointhelp.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopListView_ViewBinder implements ViewBinder<PopListView> {
  @Override public Unbinder bind(Finder finder, PopListView target, Object source) {
    return new PopListView_ViewBinding(target, finder, source);
  }
}
