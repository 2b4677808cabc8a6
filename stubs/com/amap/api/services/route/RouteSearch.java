// Stand-in for the map vendor's search SDK (outside code, not served here): route search. No route service is at
// hand: a search answers only when asked, and then reports later, on the main thread, that no route was found.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RouteSearch {
    /** The SDK's code for "no route between the points" (1000 is success). */
    public static final int NO_ROUTE = 3002;

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        post(l -> l.onBusRouteSearched(null, NO_ROUTE));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        post(l -> l.onDriveRouteSearched(null, NO_ROUTE));
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        post(l -> l.onWalkRouteSearched(null, NO_ROUTE));
    }

    private interface Answer {
        void to(OnRouteSearchListener listener);
    }

    private void post(Answer answer) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                answer.to(listener);
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        public FromAndTo(LatLonPoint from, LatLonPoint to) {
        }
    }

    public static class BusRouteQuery {
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
        }
    }

    public static class DriveRouteQuery {
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
        }
    }

    public static class WalkRouteQuery {
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
        }
    }
}
