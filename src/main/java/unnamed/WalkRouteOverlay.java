/*
 * Draws a walking route on an AMap map. The constructor stores the path and converts the start and
 * end points to LatLng. drawRoute then adds one marker per step and joins the points of every
 * step's polyline into one line. After that it adds the start and end markers and the line. Each
 * stage of drawRoute and addStepMarker can be replaced by a patch under its own key: "1", "7",
 * "8", "9" or "10".
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

public class WalkRouteOverlay extends AbstractOverlay {
    private static transient ISurgeon $surgeonFlag;
    private WalkPath walkPath;
    private PolylineOptions polylineOptions;
    /**
     * The step icon is loaded on the first drawRoute and reused afterwards by every step marker.
     */
    private BitmapDescriptor iconDescriptor = null;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start,
                            LatLonPoint end) {
        super(context);
        this.aMap = amap;
        this.walkPath = walkPath;
        startPoint = LatLonConverter.toLatLng(start);
        endPoint = LatLonConverter.toLatLng(end);
    }

    private void addStepMarker(WalkStep step, LatLng position) {
        MarkerOptions markerOption;
        ISurgeon $surgeon = $surgeonFlag;
        if (!InstrumentAPI.support($surgeon, "8")) {

        } else {
            $surgeon.surgeon$dispatch("8", new Object[]{this, step, position});
            return;
        }
        // The title puts the step action and road on two lines; the marker is centered on the
        // step's first point and is visible only when nodeIconVisible is set.
        markerOption = new MarkerOptions().position(position)
                .title(StringBuilderUtil2.createBuilder("方向:")
                        .append(step.getAction()).append("\n道路:").append(step.getRoad()).toString())
                .snippet(step.getInstruction()).visible(nodeIconVisible).anchor(0.5f, 0.5f).icon(iconDescriptor);
        addMarker(markerOption);
    }

    public void drawRoute() {
        ISurgeon $surgeon = $surgeonFlag;
        if (!InstrumentAPI.support($surgeon, "1")) {

        } else {
            $surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // a registered patch replaces the step instead of skipping the rest
        ISurgeon $surgeon2 = $surgeonFlag;
        // Without patch "9", this loads the icon if needed and creates a fresh PolylineOptions
        // with the route color and width on every call; if a patch replaces this stage and leaves
        // polylineOptions null, addAll below throws.
        if (!InstrumentAPI.support($surgeon2, "9")) {
            if (iconDescriptor == null) {
                iconDescriptor = getStepIcon();
            }
            polylineOptions = null;
            polylineOptions = new PolylineOptions();
            polylineOptions.color(getRouteColor()).width(getRouteWidth());
        } else {
            $surgeon2.surgeon$dispatch("9", new Object[]{this});
        }
        try {
            List<WalkStep> list;
            int i = 0;
            // Steps are walked in list order, so the line runs from the first step's points to the
            // last; a path with no steps draws only the start and end markers and an empty line.
            list = this.walkPath.getSteps();
            while (true) {
                if (i >= list.size()) {
                    break;
                }
                WalkStep step = list.get(i);
                // The step's first polyline point anchors its marker; a step with an empty
                // polyline throws here and ends the loop early.
                addStepMarker(step, LatLonConverter.toLatLng((LatLonPoint) step.getPolyline().get(0)));
                ISurgeon $surgeon3 = $surgeonFlag;
                if (!InstrumentAPI.support($surgeon3, "7")) {
                    polylineOptions.addAll(LatLonConverter.toLatLngList(step.getPolyline()));
                } else {
                    $surgeon3.surgeon$dispatch("7", new Object[]{this, step});
                }
                i++;
            }
            addStartAndEndMarker();

            ISurgeon $surgeon4 = $surgeonFlag;
            if (!InstrumentAPI.support($surgeon4, "10")) {
                addPolyLine(this.polylineOptions);
            } else {
                $surgeon4.surgeon$dispatch("10", new Object[]{this});
            }
        } catch (Throwable th) {
            // Any failure is caught and printed, a null path included, so the route can end up
            // partly drawn: markers and points added before the failure stay in place.
            th.printStackTrace();
        }
    }
}
