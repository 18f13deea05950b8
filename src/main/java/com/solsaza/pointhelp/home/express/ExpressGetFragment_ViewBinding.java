/*
 * ButterKnife binding for ExpressGetFragment. The constructor finds the list, the hint image, the
 * title row and the two text views by id inside the given view and assigns them to the fragment's
 * fields. Each lookup requires the view to exist with the declared type. unbind clears those five
 * fields and then the held target.
 */
package com.solsaza.pointhelp.home.express;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.solsaza.pointhelp.R;

public class ExpressGetFragment_ViewBinding<T extends ExpressGetFragment> implements Unbinder {
  protected T target;

  public ExpressGetFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvList = finder.findRequiredViewAsType(source, R.id.express_lv_list, "field 'lvList'", ListView.class);
    target.ivHint = finder.findRequiredViewAsType(source, R.id.express_iv_hint, "field 'ivHint'", ImageView.class);
    target.llTitle = finder.findRequiredViewAsType(source, R.id.express_ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvHint = finder.findRequiredViewAsType(source, R.id.get_express_tv_hint, "field 'tvHint'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.get_express_tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.ivHint = null;
    target.llTitle = null;
    target.tvHint = null;
    target.tvNumber = null;

    this.target = null;
  }
}
