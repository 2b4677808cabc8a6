// Stand-in for the map vendor's search SDK (outside code, not served here): one step of a walk.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkStep {
    private final List<LatLonPoint> polyline = new ArrayList<>();
    private float distance;
    private String road;
    private String action;
    private String instruction;

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public String getRoad() {
        return road;
    }

    public String getAction() {
        return action;
    }

    public String getInstruction() {
        return instruction;
    }
}
