/*
 * Runs a LatLng through CoordinateOffset.apply, whose array holds longitude at 0 and latitude at
 * 1.
 */
package unnamed;

import com.amap.api.maps2d.model.LatLng;

public class ReverseConverter {
	public static LatLng reverse(LatLng point) {
		double[] chinaPoint = CoordinateOffset.apply(point.longitude,
				point.latitude);

		return new LatLng(chinaPoint[1], chinaPoint[0]);
	}
}
