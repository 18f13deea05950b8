// Stand-in for the Baidu map SDK (com.baidu.mapapi): something that can be put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
