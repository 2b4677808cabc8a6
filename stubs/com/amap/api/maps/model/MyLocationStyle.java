// Stand-in for the map vendor's map SDK (outside code, not served here; a renderer): how the user's place is shown. The
// stand-in shows no location layer, so it only takes the type.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
