// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain view that keeps the
// LineData it is given and draws it (lines, points, value labels, x labels, left axis labels,
// legend, description). Drag, zoom and the other touch settings are kept but not acted on. A tap
// reports the point nearest to it to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the whole chart from scratch in each onDraw: x indexes are spread evenly across a content
 * rectangle with fixed margins, and values are placed in the data range padded by a tenth on each
 * side (plus or minus 1 when all values are equal). The library instead sizes its offsets from the
 * labels, and it pans and zooms through its own touch handling.
 */
public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener mListener;

    private String mDescription = "";
    private int mDescriptionColor = Color.BLACK;
    private float mDescriptionTextSize = 9f;
    private Typeface mDescriptionTypeface;
    private float mDescriptionX;
    private float mDescriptionY;
    private String mNoDataTextDescription;

    private boolean mTouchEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mPinchZoom;

    // 0..1 while animateY runs; values grow up from the bottom.
    private float mPhaseY = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final float mScaledDensity;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- data ----

    public void setData(LineData data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // ---- kept settings ----

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    /** Size in sp. */
    public void setDescriptionTextSize(float size) {
        mDescriptionTextSize = size;
    }

    public void setDescriptionTypeface(Typeface typeface) {
        mDescriptionTypeface = typeface;
    }

    /** Pixel position of the description's right end; (0, 0) means the bottom right corner. */
    public void setDescriptionPosition(float x, float y) {
        mDescriptionX = x;
        mDescriptionY = y;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    // ---- geometry ----

    private RectF contentRect() {
        RectF rect = mViewPortHandler.getContentRect();
        // The margins are fixed dp values written into the shared ViewPortHandler rectangle, so
        // value formatters see this same area; the library computes these offsets from its label
        // sizes.
        rect.set(40 * mDensity, 16 * mDensity,
                getWidth() - (mAxisRight.isEnabled() ? 40 : 16) * mDensity,
                getHeight() - 48 * mDensity);
        return rect;
    }

    private int xCount() {
        int count = xLabels() == null ? 0 : xLabels().size();
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getYVals() == null) {
                continue;
            }
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }

    private List<String> xLabels() {
        return mData.getXVals() != null ? mData.getXVals() : mXAxis.getValues();
    }

    private float yMin() {
        float min = mData.getYMin();
        float max = mData.getYMax();
        float pad = max > min ? (max - min) * 0.1f : 1f;
        return min - pad;
    }

    private float yMax() {
        float min = mData.getYMin();
        float max = mData.getYMax();
        float pad = max > min ? (max - min) * 0.1f : 1f;
        return max + pad;
    }

    private float xPixel(RectF content, int xIndex, int count) {
        if (count <= 1) {
            return content.centerX();
        }
        return content.left + content.width() * xIndex / (count - 1);
    }

    private float yPixel(RectF content, float value, boolean animated) {
        float ratio = (value - yMin()) / (yMax() - yMin());
        if (animated) {
            ratio *= mPhaseY;
        }
        return content.bottom - content.height() * ratio;
    }

    private boolean hasValues() {
        if (mData == null || mData.getDataSets() == null) {
            return false;
        }
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getYVals() != null && !set.getYVals().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasValues()) {
            // Nothing is shown without a no-data description, unlike the library, which has a
            // default no-data text of its own.
            if (mNoDataTextDescription != null) {
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTypeface(Typeface.DEFAULT);
                mTextPaint.setTextSize(12 * mScaledDensity);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            drawDescription(canvas);
            return;
        }
        RectF content = contentRect();
        int count = xCount();

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(mBorderColor);
            canvas.drawRect(content, mPaint);
        }
        drawYLabels(canvas, content);
        // X labels are always drawn under the content whatever XAxis.getPosition holds; the
        // library places them at the top by default.
        if (mXAxis.isEnabled()) {
            drawXLabels(canvas, content, count);
        }

        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            drawLine(canvas, content, count, sets.get(i), i);
        }
        drawLegend(canvas, sets);
        drawDescription(canvas);
    }

    private void drawYLabels(Canvas canvas, RectF content) {
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(9 * mScaledDensity);
        DecimalFormat format = new DecimalFormat("0.#");
        int steps = 5;
        for (int i = 0; i <= steps; i++) {
            float value = yMin() + (yMax() - yMin()) * i / steps;
            float y = yPixel(content, value, false);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format.format(value), content.left - 4 * mDensity, y + 3 * mDensity, mTextPaint);
            if (mAxisRight.isEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format.format(value), content.right + 4 * mDensity, y + 3 * mDensity, mTextPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas, RectF content, int count) {
        List<String> labels = xLabels();
        if (labels == null || labels.isEmpty()) {
            return;
        }
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(9 * mScaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float widest = 0f;
        for (String label : labels) {
            widest = Math.max(widest, mTextPaint.measureText(label == null ? "" : label));
        }
        float spacing = count <= 1 ? content.width() : content.width() / (count - 1);
        int step = Math.max(1, (int) Math.ceil((widest + 4 * mDensity) / Math.max(spacing, 1f)));
        for (int i = 0; i < labels.size(); i += step) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, xPixel(content, i, count), content.bottom + 14 * mDensity, mTextPaint);
        }
    }

    private void drawLine(Canvas canvas, RectF content, int count, ILineDataSet set, int setIndex) {
        List<Entry> entries = set.getYVals();
        if (entries == null || entries.isEmpty()) {
            return;
        }
        List<PointF> points = new ArrayList<>();
        for (Entry e : entries) {
            points.add(new PointF(xPixel(content, e.getXIndex(), count), yPixel(content, e.getVal(), true)));
        }

        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        // The curve tightness is fixed at 0.2 here, whereas the library reads a cubic intensity
        // from each set, with a default of 0.2.
        boolean cubic = set.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        for (int i = 1; i < points.size(); i++) {
            PointF cur = points.get(i);
            if (cubic) {
                PointF before = points.get(Math.max(i - 2, 0));
                PointF prev = points.get(i - 1);
                PointF next = points.get(Math.min(i + 1, points.size() - 1));
                float c1x = prev.x + (cur.x - before.x) * 0.2f;
                float c1y = prev.y + (cur.y - before.y) * 0.2f;
                float c2x = cur.x - (next.x - prev.x) * 0.2f;
                float c2y = cur.y - (next.y - prev.y) * 0.2f;
                path.cubicTo(c1x, c1y, c2x, c2y, cur.x, cur.y);
            } else {
                path.lineTo(cur.x, cur.y);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        mPaint.setColor(set.getColor());
        canvas.drawPath(path, mPaint);

        float radius = set.getCircleRadius() * mDensity;
        mPaint.setStyle(Paint.Style.FILL);
        for (PointF p : points) {
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(p.x, p.y, radius, mPaint);
            if (set.isDrawCircleHole()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, radius / 2f, mPaint);
            }
        }

        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(mData.getValueTextSize() * mScaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = set.getValueFormatter();
        // Without a formatter, values get one decimal here; the library's default formatter picks
        // the number of decimals from the data.
        DecimalFormat format = new DecimalFormat("0.0");
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            String text = formatter != null
                    ? formatter.getFormattedValue(e.getVal(), e, setIndex, mViewPortHandler)
                    : format.format(e.getVal());
            canvas.drawText(text, points.get(i).x, points.get(i).y - radius - 4 * mDensity, mTextPaint);
        }
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> sets) {
        float x = 8 * mDensity;
        float y = getHeight() - 10 * mDensity;
        float box = 8 * mDensity;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(10 * mScaledDensity);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : sets) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, mPaint);
            x += box + 4 * mDensity;
            canvas.drawText(label, x, y, mTextPaint);
            x += mTextPaint.measureText(label) + 12 * mDensity;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || mDescription.isEmpty()) {
            return;
        }
        mTextPaint.setColor(mDescriptionColor);
        mTextPaint.setTypeface(mDescriptionTypeface == null ? Typeface.DEFAULT : mDescriptionTypeface);
        mTextPaint.setTextSize(mDescriptionTextSize * mScaledDensity);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        boolean corner = mDescriptionX == 0f && mDescriptionY == 0f;
        float x = corner ? getWidth() - 8 * mDensity : mDescriptionX;
        float y = corner ? getHeight() - 10 * mDensity : mDescriptionY;
        canvas.drawText(mDescription, x, y, mTextPaint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap reports the nearest point from every set however far away it is, ignores
                // each set's highlight flag and mHighlightPerDragEnabled, and draws no highlight;
                // the library skips sets with highlighting turned off and marks the chosen value.
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop
                        && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    performClick();
                    selectNearest(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Reports the drawn point closest to (x, y), or nothing when there are no points.
    private void selectNearest(float x, float y) {
        if (mListener == null) {
            return;
        }
        if (!hasValues()) {
            mListener.onNothingSelected();
            return;
        }
        RectF content = contentRect();
        int count = xCount();
        Entry nearest = null;
        int nearestSet = -1;
        float best = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            List<Entry> entries = sets.get(i).getYVals();
            if (entries == null) {
                continue;
            }
            for (Entry e : entries) {
                float dx = xPixel(content, e.getXIndex(), count) - x;
                float dy = yPixel(content, e.getVal(), false) - y;
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        mListener.onValueSelected(nearest, nearestSet, new Highlight(nearest.getXIndex(), nearestSet));
    }
}
