/*
 * Moves a LatLng by guessing a source point, pushing the guess through a polar-form offset and
 * comparing the outcome with the input. correct runs two passes of step, each feeding the
 * input-minus-output difference back in as the next deltas. A null input yields null.
 */
package unnamed;

import com.amap.api.maps2d.model.LatLng;

import java.math.BigDecimal;

public class CoordinateTransform {
	public static LatLng transform(LatLng input) {
		return input != null ? correct(input) : null;
	}

	private static double latOffset(double offset) {
		return 2.0E-005D * Math.sin(offset * 3000.0D * 0.017453292519943295D);
	}

	private static double lonOffset(double offset) {
		return 3.0E-006D * Math.cos(offset * 3000.0D * 0.017453292519943295D);
	}

	private static Delta offset(double a, double b) {
		Delta offset = new Delta();

		// Adds small sine and cosine terms to the radius and angle of (a, b), converts back to
		// rectangular form, adds fixed shifts and rounds to 8 decimals.
		offset.x = round(0.0065D + (latOffset(b) + Math.sqrt(a * a + b * b))
				* Math.cos(lonOffset(a) + Math.atan2(b, a)), 8);
		offset.y = round(0.006D + (latOffset(b) + Math.sqrt(a * a + b * b))
				* Math.sin(lonOffset(a) + Math.atan2(b, a)), 8);

		return offset;
	}

	private static double round(double value, int scale) {
		// Rounding mode 4 is HALF_UP, applied to the exact binary value of the double.
		return new BigDecimal(value).setScale(scale, 4).doubleValue();
	}

	private static LatLng correct(LatLng point) {
		int i = 2;
		double d1 = 0.006401062000000000D;
		double d2 = 0.006042480500000000D;
		LatLng result = null;

		for (int j = 0; j < i; j++) {
			result = step(point.longitude, point.latitude, d1, d2);
			d1 = point.longitude - result.longitude;
			d2 = point.latitude - result.latitude;
		}

		return result;
	}

	private static LatLng step(double lon, double lat, double lonDelta,
			double latDelta) {
		Delta point = new Delta();
		double d1 = lon - lonDelta;
		double d2 = lat - latDelta;
		Delta shifted = offset(d1, d2);

		point.x = (round(lon + d1 - shifted.x, 8));
		point.y = (round(lat + d2 - shifted.y, 8));

		return new LatLng(point.y, point.x);
	}
}
