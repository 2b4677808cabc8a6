/*
 * Declares a location service contract: GPS and region lookups that report through listener
 * callbacks, each with an overload taking a timeout, plus synchronous location getters and a stop
 * call.
 */
package com.taobao.movie.android.common.location;

import com.amap.api.location.AMapLocation;
import com.taobao.movie.android.common.location.listener.LocateGpsListener;
import com.taobao.movie.android.common.location.listener.LocateRegionListener;

public interface LocationInterface {
    LocationInfo getDangerousLocation();

    void startLocation(LocateGpsListener listener);

    void startLocation(LocateGpsListener listener, long timeOut);

    AMapLocation getLastKnownLocation();

    void startLocationRegion(LocateRegionListener listener);

    void startLocationRegion(LocateRegionListener listener, long timeOut);

    void stop();
}
