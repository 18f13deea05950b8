/*
 * Connects a PopListView to its list. The constructor finds the required ListView under the source
 * and assigns it to mListCity. unbind() clears that field and drops the target.
 */
package com.solsaza.pointhelp.widget;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

/**
 * Binds the popup's list.
 */
public class PopListView_ViewBinding<T extends PopListView> implements Unbinder {
  protected T target;

  public PopListView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListCity = finder.findRequiredViewAsType(source, R.id.pop_city, "field 'mListCity'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListCity = null;

    this.target = null;
  }
}
