/*
 * Binds SelectCommunityActivity's search view, community list, key field and search button from a
 * layout source by id. It hooks the button to the activity's search method through a debounced
 * click listener. unbind nulls those four fields, removes the button's listener and clears the
 * target. A second unbind call throws IllegalStateException.
 */
package com.solsaza.pointhelp.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class SelectCommunityActivity_ViewBinding<T extends SelectCommunityActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from the button.
   */
  private View btnSearchView;

  public SelectCommunityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.svSearch = finder.findRequiredViewAsType(source, R.id.select_community_sv_search, "field 'svSearch'", SearchView.class);
    target.elCommunity = finder.findRequiredViewAsType(source, R.id.select_community_el_community, "field 'elCommunity'", ExpandableListView.class);
    target.etKey = finder.findRequiredViewAsType(source, R.id.select_community_et_key, "field 'etKey'", EditText.class);
    View view;
    // The button is looked up once as a plain View and then cast into btnSearch, so the field and
    // the click hook share a single lookup.
    view = finder.findRequiredView(source, R.id.select_community_btn_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = finder.castView(view, R.id.select_community_btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so it refuses to run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svSearch = null;
    target.elCommunity = null;
    target.etKey = null;
    target.btnSearch = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
