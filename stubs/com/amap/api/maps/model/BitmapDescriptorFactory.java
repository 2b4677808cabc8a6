// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): makes a marker's icon.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
