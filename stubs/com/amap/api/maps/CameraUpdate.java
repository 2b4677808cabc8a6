// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): a change of the map's camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current);
}
