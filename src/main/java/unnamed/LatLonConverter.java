/*
 * Converts LatLonPoint coordinates into LatLng objects, one at a time or for a whole list. The
 * list method calls toLatLng for each element, so a hook on toLatLng applies to every point.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class LatLonConverter {
    private static transient ISurgeon $surgeonFlag;

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (ArrayList) surgeon.surgeon$dispatch("4", new Object[]{list});
        }
        // Builds a new list in input order. A null list throws from the for loop.
        ArrayList<LatLng> arrayList = new ArrayList<>();
        for (LatLonPoint latLonPoint : list) {
            arrayList.add(toLatLng(latLonPoint));
        }
        return arrayList;
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (LatLng) surgeon.surgeon$dispatch("3", new Object[]{latLonPoint});
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
