/*
 * Serializable latitude and longitude pair with no @Expose fields; the no-argument constructor
 * leaves both at 0.0.
 */
package com.solsaza.pointhelp.model;

import java.io.Serializable;

public class MapData implements Serializable {

    /*"lat": "纬度", "lng": "经度"*/
    public double lat;

    public double lng;

    public MapData() {
    }

    public MapData(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
