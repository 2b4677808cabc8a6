// Stand-in for the map vendor's location SDK (outside code, not served here): the callback that receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
