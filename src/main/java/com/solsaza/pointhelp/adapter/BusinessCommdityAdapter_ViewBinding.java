/*
 * Sets each of the adapter's five view fields by looking up its id in the source with a type
 * check, and clears them all on unbind. The stored target shows whether bindings are active: the
 * constructor sets it and unbind sets it to null.
 */
package com.solsaza.pointhelp.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCommdityAdapter_ViewBinding<T extends BusinessCommdityAdapter> implements Unbinder {
  protected T target;

  public BusinessCommdityAdapter_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If the id is missing or the view has another class, the lookup fails, and the quoted field
    // name appears in the error.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.item_business_commodity_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.item_business_commodity_tv_name, "field 'tvName'", TextView.class);
    target.tvCreate = finder.findRequiredViewAsType(source, R.id.item_business_commodity_tv_create, "field 'tvCreate'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.item_business_commodity_tv_content, "field 'tvContent'", TextView.class);
    target.rbStar = finder.findRequiredViewAsType(source, R.id.item_business_commodity_rb_star, "field 'rbStar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvCreate = null;
    target.tvContent = null;
    target.rbStar = null;

    // Dropping the reference marks these bindings as cleared and stops the adapter being held
    // through this object.
    this.target = null;
  }
}
