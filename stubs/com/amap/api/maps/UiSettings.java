// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): the map's controls. Nothing is drawn, so they
// only take their settings.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
