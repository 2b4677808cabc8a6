// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): a line on the map (never drawn).
package com.amap.api.maps.model;

public class Polyline {
    public Polyline(PolylineOptions options) {
    }
}
