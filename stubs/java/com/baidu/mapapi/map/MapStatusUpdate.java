// Stand-in for the Baidu map SDK (com.baidu.mapapi): a change of the map's centre or zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    /** New centre, or null to keep the current one. */
    public final LatLng target;
    /** New zoom level, or null to keep the current one. */
    public final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
