// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded line under the
// current title that slides to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class AbsorbPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private final List<Integer> mColors = new ArrayList<>();
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private int mLineHeight;
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public AbsorbPagerIndicator(Context context) {
        super(context);
        mLineHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** Colours as "#RRGGBB" strings; tab i uses colour i modulo the list size. */
    public void setColorList(List<String> colorList) {
        mColors.clear();
        for (String color : colorList) {
            mColors.add(Color.parseColor(color));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size of its parent and adds nothing of its own.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager is moving, onPageScrolled places the line.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mPosition = position;
            mOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds.clear();
        mTitleBounds.addAll(titleBounds);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleBounds.isEmpty()) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        int position = Math.max(0, Math.min(mPosition, last));
        Rect current = mTitleBounds.get(position);
        Rect next = mTitleBounds.get(Math.min(position + 1, last));
        float currentWidth = lineWidth(current);
        float nextWidth = lineWidth(next);
        float left = current.exactCenterX() - currentWidth / 2f;
        float right = current.exactCenterX() + currentWidth / 2f;
        left += (next.exactCenterX() - nextWidth / 2f - left) * mOffset;
        right += (next.exactCenterX() + nextWidth / 2f - right) * mOffset;
        mLine.set(left, getHeight() - mLineHeight, right, getHeight());
        mPaint.setColor(mColors.isEmpty() ? Color.BLACK : mColors.get(position % mColors.size()));
        canvas.drawRoundRect(mLine, mLineHeight / 2f, mLineHeight / 2f, mPaint);
    }

    // The line is as wide as the title, but no wider than the minimum width when one is set.
    private float lineWidth(Rect title) {
        int min = getMinimumWidth();
        return min > 0 ? Math.min(title.width(), min) : title.width();
    }
}
