/*
 * Converts AMap search-service LatLonPoint values into map LatLng values, either one at a time or
 * as a list built by calling toLatLng on each element.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标转换器
 */
public class LatLonConverter2 {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 将高德提供的LatLonPoint List转换成SDK中LatLng List
     *
     * @param latLonPoints 高德地图使用的坐标类List
     * @return SDK中使用的坐标List
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> latLonPoints) {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI reports key 10 as supported on $surgeonFlag, surgeon$dispatch
        // produces the result and the loop below does not run.
        if (InstrumentAPI.support(surgeon, "10")) {
            return (ArrayList) surgeon.surgeon$dispatch("10", new Object[]{latLonPoints});
        }
        // The result is a new list in the same order as the input, and an empty input gives an
        // empty list.
        ArrayList<LatLng> latLngList = new ArrayList<LatLng>();
        for (LatLonPoint latLngPoint : latLonPoints) {
            latLngList.add(toLatLng(latLngPoint));
        }
        return latLngList;
    }

    /**
     * 将高德提供的LatLonPoint Object转换成SDK中LatLng Object
     *
     * @param latLngPoint 高德地图使用的坐标类
     * @return SDK中使用的坐标
     */
    public static LatLng toLatLng(LatLonPoint latLngPoint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (LatLng) surgeon.surgeon$dispatch("9", new Object[]{latLngPoint});
        }
        return new LatLng(latLngPoint.getLatitude(), latLngPoint.getLongitude());
    }
}
