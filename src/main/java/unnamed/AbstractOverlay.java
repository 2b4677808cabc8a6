package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays (bus, drive, walk): the map they draw on, the route's start and end, and the looks of
 * their lines and markers. What a subclass draws before addToMap waits and goes onto the map with it; what it draws
 * afterwards goes on at once. zoomToSpan fits the camera to the end points and every line drawn.
 */
public abstract class AbstractOverlay {
    protected final Context context;
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    /** Whether the markers of the route's stations and steps show. */
    protected boolean nodeIconVisible = true;

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> lines = new ArrayList<>();
    private boolean onMap;

    protected AbstractOverlay(Context context) {
        this.context = context;
    }

    public void addToMap() {
        onMap = true;
        for (MarkerOptions options : markers) {
            aMap.addMarker(options);
        }
        for (PolylineOptions options : lines) {
            aMap.addPolyline(options);
        }
    }

    protected void addMarker(MarkerOptions options) {
        markers.add(options);
        if (onMap) {
            aMap.addMarker(options);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        lines.add(options);
        if (onMap) {
            aMap.addPolyline(options);
        }
    }

    protected void addStartAndEndMarker() {
        addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    /** Ends a drawing: the start and end markers go on top of the route. */
    protected void finishDrawing() {
        addStartAndEndMarker();
    }

    public void zoomToSpan() {
        if (aMap == null || startPoint == null || endPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder().include(startPoint).include(endPoint);
        for (PolylineOptions options : lines) {
            for (LatLng point : options.getPoints()) {
                builder.include(point);
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    protected float getRouteWidth() {
        return 18f;
    }

    protected int getRouteColor() {
        return Color.parseColor("#537edc");
    }

    protected int getBusColor() {
        return Color.parseColor("#0091ff");
    }

    protected int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getRailwayColor() {
        return Color.parseColor("#0000ff");
    }

    protected BitmapDescriptor getBusBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE);
    }

    /** The icon of a walking step's marker. */
    protected BitmapDescriptor getStepIcon() {
        return getWalkBitmapDescriptor();
    }
}
