// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain view in place of the map. It keeps
// what it is given (see BaiduMap) and draws the centre's coordinates and the marker images.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean zoomControlsShown = true;
    public boolean resumed;
    public boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#EDE8DF"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
        // Only recorded; this view draws no zoom buttons either way, unlike the Baidu MapView,
        // which shows or hides them.
        zoomControlsShown = show;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    /**
     * Only flags are set; the Baidu MapView frees its map resources here, but this view still
     * draws if asked.
     */
    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (mMap.center != null) {
            canvas.drawText(mMap.center.toString(), cx, getHeight() - mTextPaint.getTextSize(), mTextPaint);
        }
        // Without real map tiles every marker is drawn at the centre, its point at the centre.
        for (OverlayOptions overlay : mMap.overlays) {
            if (!(overlay instanceof MarkerOptions)) {
                continue;
            }
            BitmapDescriptor icon = ((MarkerOptions) overlay).getIcon();
            if (icon == null) {
                continue;
            }
            Drawable drawable = getContext().getResources().getDrawable(icon.resourceId);
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            drawable.setBounds((int) (cx - w / 2f), (int) (cy - h), (int) (cx + w / 2f), (int) cy);
            drawable.draw(canvas);
        }
    }
}
