// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): one menu button (title, colours,
// width in pixels, title size in sp).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private Drawable mBackground;
    private String mTitle;
    private int mWidth;
    private int mTitleSize = 16;
    private int mTitleColor;

    /**
     * The context is ignored; the library's SwipeMenuItem keeps it to load titles and drawables
     * given as resource ids.
     */
    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        mBackground = background;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setTitleSize(int titleSize) {
        mTitleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public Drawable getBackground() {
        return mBackground;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getTitleSize() {
        return mTitleSize;
    }

    public int getTitleColor() {
        return mTitleColor;
    }
}
