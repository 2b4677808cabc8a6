// Stand-in for the map vendor's search SDK (outside code, not served here): the railway of a bus step.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RouteRailwayItem {
    private String name;
    private RailwayStationItem departurestop;
    private RailwayStationItem arrivalstop;
    private final List<RailwayStationItem> viastops = new ArrayList<>();

    public String getName() {
        return name;
    }

    public RailwayStationItem getDeparturestop() {
        return departurestop;
    }

    public RailwayStationItem getArrivalstop() {
        return arrivalstop;
    }

    public List<RailwayStationItem> getViastops() {
        return viastops;
    }
}
