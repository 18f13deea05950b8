/*
 * Lets the list and its scrolling parent share a vertical gesture. Before normal ListView
 * handling, each touch tells the parent whether it may intercept. Only a downward drag while item
 * 0 is on screen hands control over, and lifting or cancelling releases the parent again.
 */
package com.solsaza.pointhelp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ListView;

public class CIDNoScrollListView extends ListView {

    /**
     * Y of the most recent press, used as the origin for working out drag direction.
     */
    private int mPressY;

    public CIDNoScrollListView(Context context) {
        super(context);
    }

    public CIDNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CIDNoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        Log.d("CID", "Y:" + y);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressY = y;
                setParentScrollAble(false);
                // falls through: a press is handled like a move
            case MotionEvent.ACTION_MOVE:
                // Example: press at y=200 and move to y=260 with item 0 visible gives +60, so the
                // parent may scroll; moving to y=150 gives -50 and keeps the list in control.
                if ((y - mPressY > 0) && getFirstVisiblePosition() == 0) {
                    Log.d("CID", "向下滑动了,距离：" + (y - mPressY));
                    setParentScrollAble(true);
                } else {
                    Log.d("CID", "向上滑动了,距离：" + (y - mPressY));
                    setParentScrollAble(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                setParentScrollAble(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                setParentScrollAble(true);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }




    private void setParentScrollAble(boolean flag){
        // Inverts the flag: false forbids the parent from intercepting and true allows it.
        getParent().requestDisallowInterceptTouchEvent(!flag);
    }

}
