/*
 * ButterKnife binding for ExpressSendFragment. It assigns the list and the hint image from the
 * send layout's ids on construction and nulls them on unbind. A second unbind throws because the
 * target has already been cleared.
 */
package com.solsaza.pointhelp.home.express;

import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ExpressSendFragment_ViewBinding<T extends ExpressSendFragment> implements Unbinder {
  protected T target;

  public ExpressSendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.send_express_lv_list, "field 'lvList'", ListView.class);
    target.ivHint = finder.findRequiredViewAsType(source, R.id.send_express_iv_hint, "field 'ivHint'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.ivHint = null;

    this.target = null;
  }
}
