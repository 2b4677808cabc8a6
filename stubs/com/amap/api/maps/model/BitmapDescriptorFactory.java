// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): makes a marker's icon.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_ORANGE = 30f;
    public static final float HUE_GREEN = 120f;
    public static final float HUE_AZURE = 210f;
    public static final float HUE_BLUE = 240f;

    /** The SDK's own pin in the given hue; the stand-in draws none, so every hue gives the same empty icon. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
