/*
 * Sizes the pager to its content. It first measures normally, then adds the first child's height
 * to the current page fragment's natural height plus 10dp. It measures again with that total as an
 * AT_MOST limit. The adapter must return a Fragment from instantiateItem, and a first child must
 * exist, since neither is checked.
 */
package com.solsaza.pointhelp.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CustomPager extends ViewPager {

    public CustomPager(Context context) {
        super(context);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        int heightSpec = 0;

        boolean wrapContent = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
        View child = getChildAt(0);
        int width = this.getMeasuredWidth();
        height = child.getMeasuredHeight();
        // Under wrap_content, the width from the first pass is pinned exactly so the second pass
        // keeps it.
        if (wrapContent)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        Fragment fragment = (Fragment) getAdapter().instantiateItem(this, getCurrentItem());
        int h = measureFragment(fragment.getView());
        // first child height plus the current fragment's height
        height += h;
        heightSpec = MeasureSpec.makeMeasureSpec(height +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics()),
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public int measureFragment(View view) {
        int h = 0;
        if (view != null) {
            // Zero specs mean UNSPECIFIED, so the view reports its natural height; a null view
            // counts as 0.
            view.measure(0, 0);
            h = view.getMeasuredHeight();
        }
        return h;
    }
}
