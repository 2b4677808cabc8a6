// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): a marker's icon, by its drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
