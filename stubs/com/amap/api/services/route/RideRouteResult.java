// Stand-in for the map vendor's search SDK (outside code, not served here): a ride route search's result.
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}
