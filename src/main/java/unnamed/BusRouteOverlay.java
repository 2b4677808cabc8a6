/*
 * Draws one transit route plan on an AMap map as polylines and markers. The constructor stores the
 * plan and converts the start and end points, and drawRoute then handles the steps in order. For
 * each step that has a successor it first draws a connector to that next step: dotted for walking
 * gaps, solid between bus lines. It then draws the step's own walk, bus, railway or taxi geometry
 * with its markers, and calls finishDrawing only once every step is done. lastPoint is the only
 * state shared between steps: drawWalkSteps sets it, and drawRoute reads it later for a step that
 * has no walk, bus, railway or taxi.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RailwayStationItem;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteRailwayItem;
import com.amap.api.services.route.TaxiItem;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class BusRouteOverlay extends AbstractOverlay {
	/**
	 * End of the most recently drawn walk polyline. It is null until some step with a non-empty
	 * walk has been drawn.
	 */
	private LatLng lastPoint;
	private BusPath busPath;

	/**
     * 通过此构造函数创建公交路线图层。
	 * @param context 当前activity。
     * @param amap 地图对象。
	 * @param busPath 公交路径规划方案。
     * @param start 路线的起点。
     * @param end 路线的终点。
	 */
	public BusRouteOverlay(Context context, AMap amap, BusPath busPath, 
			LatLonPoint start, LatLonPoint end) {
		super(context);
		this.busPath = busPath;
        // The endpoints are converted once here, so every later dotted line to endPoint can use
        // the LatLng directly.
        startPoint = LatLonConverter2.toLatLng(start);
        endPoint = LatLonConverter2.toLatLng(end);
		this.aMap = amap;
	}

	/**
	 * Draws a dotted connector from the last walk point to the first bus point, and only when the
	 * two points differ.
	 */
	private void drawWalkToBus(BusStep busStep) {
		LatLonPoint walkEndPoint = getWalkEndPoint(busStep);
		LatLonPoint busStartPoint = getBusStartPoint(busStep);
		if (!walkEndPoint.equals(busStartPoint)) {
			drawConnector(walkEndPoint, busStartPoint);
		}
	}
	
	private LatLonPoint getWalkEndPoint(BusStep busStep) {
        // Each ListUtils4.getFromEnd result is cast: the first to WalkStep to get its polyline,
        // the second to LatLonPoint.
        return (LatLonPoint) ListUtils4.getFromEnd(((WalkStep) ListUtils4.getFromEnd(busStep.getWalk().getSteps(), 1)).getPolyline(), 1);
	}
	
	private LatLonPoint getBusStartPoint(BusStep busStep) {
		// get(0) throws IndexOutOfBoundsException on an empty bus polyline. drawRoute's catch then
		// stops the whole drawing.
		return busStep.getBusLine().getPolyline().get(0);
	}
	
	private LatLonPoint getWalkStartPoint(BusStep busStep) {
		return busStep.getWalk().getSteps().get(0).getPolyline().get(0);
	}
	
	private LatLonPoint getBusEndPoint(BusStep busStep) {
        return (LatLonPoint) ListUtils4.getFromEnd(busStep.getBusLine().getPolyline(), 1);
	}

	private void drawBusLine(RouteBusLineItem busLineItem) {
		List<LatLonPoint> pointList = busLineItem.getPolyline();
		// A bus line with no points is skipped, which avoids adding an empty polyline.
		if (pointList.size() < 1) {
			return;
		}
		PolylineOptions options = new PolylineOptions()
				.width(getRouteWidth())
				.color(getBusColor())
				.addAll(LatLonConverter2.toLatLngList(pointList));
		addPolyLine(options);
	}
	
	private void addBusStationMarker(RouteBusLineItem busLineItem) {
		LatLng position = LatLonConverter2.toLatLng(busLineItem.getDepartureBusStation().getLatLonPoint());
		String title = busLineItem.getBusLineName();
		// The stop count adds one to getPassStationNum. For example, departure A, arrival B and 3
		// passed stations give "(A-->B) 经过4站".
		String snippet = StringBuilderUtil2.createBuilder("(")
                .append(busLineItem.getDepartureBusStation().getBusStationName()).append("-->")
                .append(busLineItem.getArrivalBusStation().getBusStationName()).append(")")
                .append(" 经过").append(busLineItem.getPassStationNum() + 1).append("站").toString();
        MarkerOptions options = new MarkerOptions()
				.position(position)
				.title(title)
				.snippet(snippet)
				.anchor(0.5f, 0.5f)
				.visible(nodeIconVisible)
				.icon(getBusBitmapDescriptor());
		addMarker(options);
	}
	
	/**
	 * Adds a boarding marker at the departure stop and an alighting marker at the arrival stop.
	 * Both markers use the railway's name as the snippet and the bus icon.
	 */
	private void addRailwayStationMarkers(RouteRailwayItem busLineItem) {
		LatLng position = LatLonConverter2.toLatLng(busLineItem.getDeparturestop().getLocation());
		String title = busLineItem.getDeparturestop().getName() + "上车";
		String snippet = busLineItem.getName();
		MarkerOptions options = new MarkerOptions()
				.position(position)
				.title(title)
				.snippet(snippet)
				.anchor(0.5f, 0.5f)
				.visible(nodeIconVisible)
				.icon(getBusBitmapDescriptor());
		addMarker(options);

		LatLng arrivalPosition = LatLonConverter2.toLatLng(busLineItem.getArrivalstop().getLocation());
		String arrivalTitle = busLineItem.getArrivalstop().getName() + "下车";
		String arrivalSnippet = busLineItem.getName();
		MarkerOptions optionsArrival = new MarkerOptions()
				.position(arrivalPosition)
				.title(arrivalTitle)
				.snippet(arrivalSnippet)
				.anchor(0.5f, 0.5f)
				.visible(nodeIconVisible)
				.icon(getBusBitmapDescriptor());
		addMarker(optionsArrival);
	}

	/**
	 * The line is built from straight segments through the stop locations rather than track
	 * geometry. Departure, via stops and arrival are taken in that order, so two via stops give
	 * four points.
	 */
	private void drawRailwayLine(RouteRailwayItem railway) {

		ArrayList<LatLng> lines = new ArrayList<LatLng>();

		List<RailwayStationItem> stopslatlon = new ArrayList<RailwayStationItem>();
		stopslatlon.add(railway.getDeparturestop());
		stopslatlon.addAll(railway.getViastops());
		stopslatlon.add(railway.getArrivalstop());
		for (int i = 0; i < stopslatlon.size(); i++) {

			lines.add(LatLonConverter2.toLatLng(stopslatlon.get(i).getLocation()));

		}

		PolylineOptions polylineOptions = new PolylineOptions().addAll(lines)
				.color(getRailwayColor()).width(getRouteWidth());
		addPolyLine(polylineOptions);

	}
	
	private void addTaxiMarker(TaxiItem taxi) {
		LatLng position = LatLonConverter2.toLatLng(taxi.getOrigin());
		// The taxi marker sits at the taxi's origin and uses the drive icon instead of the bus
		// icon.
		String title = taxi.getmSname() + "打车";
		String snippet = "到终点";
		MarkerOptions options = new MarkerOptions()
				.position(position)
				.title(title)
				.snippet(snippet)
				.anchor(0.5f, 0.5f)
				.visible(nodeIconVisible)
				.icon(getDriveBitmapDescriptor());
		addMarker(options);
	}

	private void drawTaxiLine(TaxiItem taxiItem) {

		// A single straight segment from origin to destination, drawn in the bus color.
		PolylineOptions polylineOptions = new PolylineOptions()
				.width(getRouteWidth())
				.color(getBusColor())
				.add(LatLonConverter2.toLatLng(taxiItem.getOrigin()))
				.add(LatLonConverter2.toLatLng(taxiItem.getDestination()));
		addPolyLine(polylineOptions);
	}

	private void drawConnector(LatLonPoint p1, LatLonPoint p2) {
		LatLng position1 = LatLonConverter2.toLatLng(p1);
		LatLng position2 = LatLonConverter2.toLatLng(p2);
		drawDottedLine(position1, position2);
	}

	/**
	 * Every connector goes through here as a dotted line in the walk color.
	 */
	private void drawDottedLine(LatLng p1, LatLng p2) {
		PolylineOptions options = new PolylineOptions()
                .add(p1, p2)
				.width(getRouteWidth())
				.color(getWalkColor())
				.setDottedLine(true);
		addPolyLine(options);
	}

	// 所有步行段距离之和
	private float getWalkDistance(List<WalkStep> walkPaths) {
		// Sums in float. For example, steps of 120 and 80 give 200.0, which the walk marker shows
		// as "步行200.0米".
		float distance = 0;
		for (WalkStep walkStep : walkPaths) {
			distance += walkStep.getDistance();
		}
		return distance;
	}
	
	/**
	 * Only the first walk step gets a marker, placed at its first point and showing the whole
	 * walk's distance. Each step is drawn as a dotted polyline. Each polyline must have at least
	 * one point, because its last point is read.
	 */
	private void drawWalkSteps(BusStep busStep) {
		List<WalkStep> walkPaths = busStep.getWalk().getSteps();
		for (int i = 0; i < walkPaths.size(); i++) {
			WalkStep walkStep = walkPaths.get(i);
			if (i == 0) {
				LatLng position = LatLonConverter2.toLatLng(walkStep.getPolyline().get(0));
                String title = walkStep.getRoad();
                String snippet = "步行" + getWalkDistance(walkPaths) + "米";
				MarkerOptions options = new MarkerOptions().position(position)
						.title(title).snippet(snippet).anchor(0.5f, 0.5f)
						.visible(nodeIconVisible).icon(getWalkBitmapDescriptor());
				addMarker(options);
			}
			List<LatLng> walkSteps = LatLonConverter2.toLatLngList(walkStep.getPolyline());
			// Overwritten on each step, so after the loop it holds the last point of the final
			// walk step.
			lastPoint = walkSteps.get(walkSteps.size() - 1);
			PolylineOptions options = new PolylineOptions().addAll(walkSteps)
					.color(getWalkColor()).width(getRouteWidth()).setDottedLine(true);
			addPolyLine(options);
			
			// Gaps between consecutive walk steps are bridged only when the end of one differs
			// from the start of the next.
			if (i < walkPaths.size() - 1) {
				LatLng p1 = walkSteps.get(walkSteps.size() - 1);
	            LatLng p2 = LatLonConverter2.toLatLng(walkPaths.get(i + 1).getPolyline().get(0));
	            if (!p1.equals(p2)) {
	                drawDottedLine(p1, p2);
	            }
	        }
		}
	}
	private void drawBusToBusLine(BusStep busStep1, BusStep busStep2) {
		LatLonPoint p1 = getBusEndPoint(busStep1);
		LatLonPoint p2 = getBusStartPoint(busStep2);
		final LatLng position1 = LatLonConverter2.toLatLng(p1);
		final LatLng position2 = LatLonConverter2.toLatLng(p2);
		// The differences are signed. An end of (30.0000, 120.0000) and a start of (30.0002,
		// 120.0000) give lat 0.0002, so the line is drawn. A start of (29.9998, 120.0000) gives
		// lat -0.0002 and lon 0, so nothing is drawn.
		double lat = position2.latitude - position1.latitude;
		double lon = position2.longitude - position1.longitude;
		if(lat > 0.0001 || lon > 0.0001) {
			drawSolidLine(position1, position2);
		}
	}
	
	/**
	 * Dotted connector from one railway's arrival stop to the next railway's departure stop, drawn
	 * when they differ.
	 */
	private void drawRailwayToRailway(BusStep busStep1, BusStep busStep2) {
		LatLonPoint p1 = busStep1.getRailway().getArrivalstop().getLocation();
		LatLonPoint p2 = busStep2.getRailway().getDeparturestop().getLocation();
        if (!p1.equals(p2)) {
        	drawConnector(p1, p2);
        }
	}
	
	/**
	 * Dotted connector from the railway's arrival stop to the taxi's origin, drawn when they
	 * differ.
	 */
	private void drawRailwayToTaxi(BusStep busStep1, BusStep busStep2) {
		LatLonPoint p1 = busStep1.getRailway().getArrivalstop().getLocation();
		LatLonPoint p2 = busStep2.getTaxi().getOrigin();
		if (!p1.equals(p2)) {
			drawConnector(p1, p2);
		}
	}

	public void drawSolidLine(LatLng p1, LatLng p2) {
		// width is set twice, and the later getRouteWidth() value is the one the options keep.
		PolylineOptions options = new PolylineOptions().add(p1, p2).width(3)
				.color(getBusColor()).width(getRouteWidth());
		addPolyLine(options);
	}

    public void drawRoute() {
		// Any exception from a malformed step stops drawing at that point. It is printed and
		// swallowed, and finishDrawing is not reached.
		try{
            List<BusStep> steps = busPath.getSteps();
            for (int i = 0; i < steps.size(); i++) {
                BusStep step = steps.get(i);
                // Links to the following step are drawn only when a next step exists. The last
                // step instead gets its connector to endPoint further below.
                if (i < steps.size() - 1) {
                    BusStep busStep2 = steps.get(i + 1);
                    LatLonPoint p1, p2;
                    LatLng p3, p4;
                    if (step.getWalk() != null && step.getBusLine() != null) {
                        drawWalkToBus(step);
                    }

                    //换乘后面如果跟的是步行则末点后面画虚线
                    if (step.getBusLine() != null && busStep2.getWalk() != null && busStep2.getWalk().getSteps().size() > 0) {
                        // Connects the bus line's end point to the first point of the next step's
                        // walk.
                        p1 = getBusEndPoint(step);
                        p2 = getWalkStartPoint(busStep2);
                        if (!p1.equals(p2)) {
                            drawConnector(p1, p2);
                        }
                    }

                    //换乘后后面如果跟的是公交则间的起点画实线
                    if (step.getBusLine() != null && busStep2.getWalk() == null && busStep2.getBusLine() != null) {
                        p3 = LatLonConverter2.toLatLng(getBusEndPoint(step));
                        p4 = LatLonConverter2.toLatLng(getBusStartPoint(busStep2));
                        if (!p3.equals(p4)) {
                            drawSolidLine(p3, p4);
                        }
                    }

                    //如果上一段为公交，下一段为地铁
                    if (step.getBusLine() != null && busStep2.getWalk() == null && busStep2.getBusLine() != null) {
                        // The solid line here depends on the threshold test inside
                        // drawBusToBusLine, not on exact point equality.
                        drawBusToBusLine(step, busStep2);
                    }
                    //如果上一段为公交，下一段为火车
                    if (step.getBusLine() != null && busStep2.getRailway() != null) {
                        // A bus ride followed by a railway leg gets a dotted connector to the
                        // departure stop.
                        p1 = getBusEndPoint(step);
                        p2 = busStep2.getRailway().getDeparturestop().getLocation();
                        if (!p1.equals(p2)) {
                            drawConnector(p1, p2);
                        }
                    }

                    //如果上一段为火车，下一段为辅助步行
                    if (busStep2.getWalk() != null && busStep2.getWalk().getSteps().size() > 0 && step.getRailway() != null) {
                        // A railway leg followed by a non-empty walk is linked from the arrival
                        // stop to the walk's start.
                        p1 = step.getRailway().getArrivalstop().getLocation();
                        p2 = getWalkStartPoint(busStep2);
                        if (!p1.equals(p2)) {
                            drawConnector(p1, p2);
                        }
                    }

                    //如果下一段为火车，上一段也为火车
                    if (busStep2.getRailway() != null && step.getRailway() != null) {
                        drawRailwayToRailway(step, busStep2);
                    }

                    //如果上一段为火车，下一段为打车
                    if (step.getRailway() != null && busStep2.getTaxi() != null) {
                        drawRailwayToTaxi(step, busStep2);
                    }
                }

                // A step with a non-empty walk draws its walk here. A step with a bus, railway or
                // taxi draws nothing in this branch, because its geometry is drawn below. A step
                // with none of these only draws a dotted line from lastPoint to the route end.
                if (step.getWalk() != null
                        && step.getWalk().getSteps().size() > 0) {
                    drawWalkSteps(step);
                } else if (step.getBusLine() != null
                        || step.getRailway() != null
                        || step.getTaxi() != null) {

                } else {
                    drawDottedLine(lastPoint, endPoint);
                }
                if (step.getBusLine() != null) {
                    RouteBusLineItem busLine = step.getBusLine();
                    drawBusLine(busLine);
                    addBusStationMarker(busLine);
                    // When the bus ride is the last step, a dotted line closes the gap from the
                    // bus end point to the route end.
                    if (i == steps.size() - 1) {
                        drawDottedLine(LatLonConverter2.toLatLng(getBusEndPoint(step)), endPoint);
                    }
                }
                if (step.getRailway() != null) {
                    drawRailwayLine(step.getRailway());
                    addRailwayStationMarkers(step.getRailway());
                    // When the railway is the last step, a dotted line closes the gap from the
                    // arrival stop to the route end.
                    if (i == steps.size() - 1) {
                        drawDottedLine(LatLonConverter2.toLatLng(step.getRailway().getArrivalstop().getLocation()), endPoint);
                    }
                }
                // A taxi step gets no closing connector to endPoint, because its line already runs
                // to the taxi's destination.
                if (step.getTaxi() != null) {
                    drawTaxiLine(step.getTaxi());
                    addTaxiMarker(step.getTaxi());
                }
            }
            finishDrawing();
        }catch (Throwable ignore){
            ignore.printStackTrace();
        }
	}
}
