package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

/**
 * Draws one DrivePath: a single line from the start through every step's points to the end, a marker at each point
 * the route passes by (when given), and the start and end markers.
 */
public class DriveRouteOverlay extends AbstractOverlay {
    private final DrivePath drivePath;
    private final List<LatLonPoint> throughPoints;

    public DriveRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint start, LatLonPoint end,
                             List<LatLonPoint> throughPoints) {
        super(context);
        this.aMap = amap;
        this.drivePath = drivePath;
        this.throughPoints = throughPoints;
        startPoint = LatLonConverter2.toLatLng(start);
        endPoint = LatLonConverter2.toLatLng(end);
    }

    public void drawRoute() {
        PolylineOptions options = new PolylineOptions().color(getRouteColor()).width(getRouteWidth()).add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            options.addAll(LatLonConverter2.toLatLngList(step.getPolyline()));
        }
        options.add(endPoint);
        addPolyLine(options);
        if (throughPoints != null) {
            for (LatLonPoint point : throughPoints) {
                addMarker(new MarkerOptions().position(LatLonConverter2.toLatLng(point)).visible(nodeIconVisible)
                        .icon(getDriveBitmapDescriptor()));
            }
        }
        finishDrawing();
    }
}
