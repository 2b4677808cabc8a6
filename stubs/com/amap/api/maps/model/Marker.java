// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): a marker on the map. It keeps its
// place, icon and attached object; nothing is drawn, so its info window is only marked shown.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private static int nextId;

    private final String id = "Marker" + (nextId++);
    private final AMap map;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Object object;
    private boolean infoWindowShown;
    private float zIndex;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    /** Takes the marker off its map. */
    public void destroy() {
        map.removeMarker(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
