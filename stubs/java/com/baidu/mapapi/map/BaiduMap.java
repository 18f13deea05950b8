// Stand-in for the Baidu map SDK (com.baidu.mapapi): the state of one MapView. No map service is
// reached; the map type, centre, zoom and overlays are kept and the view redraws from them.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public int mapType = MAP_TYPE_NORMAL;
    public LatLng center;
    public float zoom;
    public final List<OverlayOptions> overlays = new ArrayList<>();

    private final MapView mView;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        mView.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        mView.invalidate();
    }

    /**
     * Returns nothing here, unlike the Baidu SDK, whose addOverlay returns the Overlay it made so
     * it can be removed later.
     */
    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        mView.invalidate();
    }
}
