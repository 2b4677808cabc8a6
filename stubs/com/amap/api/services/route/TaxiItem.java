// Stand-in for the map vendor's search SDK (outside code, not served here): the taxi ride of a bus step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class TaxiItem {
    private LatLonPoint origin;
    private LatLonPoint destination;
    private String mSname;

    public LatLonPoint getOrigin() {
        return origin;
    }

    public LatLonPoint getDestination() {
        return destination;
    }

    public String getmSname() {
        return mSname;
    }
}
