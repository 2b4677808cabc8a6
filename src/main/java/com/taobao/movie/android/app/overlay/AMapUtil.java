/*
 * Turns AMap LatLonPoint coordinates into LatLng objects used by the map, for a single point or
 * for a whole list, keeping latitude and longitude as given.
 */
package com.taobao.movie.android.app.overlay;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class AMapUtil {
    private static transient ISurgeon $surgeonFlag;

    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (LatLng) surgeon.surgeon$dispatch("9", new Object[]{latLonPoint});
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static ArrayList<LatLng> convertToLatLngs(List<LatLonPoint> points) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (ArrayList) surgeon.surgeon$dispatch("10", new Object[]{points});
        }
        // A fresh list is built with one converted entry per point, in input order. No points
        // gives an empty list.
        ArrayList<LatLng> latlngs = new ArrayList<LatLng>();
        for (LatLonPoint point : points) {
            latlngs.add(convertToLatLng(point));
        }
        return latlngs;
    }
}
