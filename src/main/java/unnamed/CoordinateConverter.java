/*
 * Converts a LatLng by undoing a trigonometric correction in integer units of 1e-5 degrees, then
 * passing the result through ReverseConverter.reverse. transform does the inversion, and convert
 * only feeds it longitude and then latitude.
 */
package unnamed;

import com.amap.api.maps2d.model.LatLng;

public class CoordinateConverter {
	public static LatLng convert(LatLng target) {
		return ReverseConverter.reverse(transform(target.longitude,
				target.latitude));
	}

	static double PI = 3.14159265358979324D;

	public static double transformLat(double x, double y) {
		return (x / 18000.0D)
				* Math.cos(y / 100000.0D)
				+ (y / 9000.0D) * Math.sin(x / 100000.0D);
	}

	public static double transformLon(double x, double y) {
		return (x / 18000.0D)
				* Math.sin(y / 100000.0D)
				+ (y / 9000.0D) * Math.cos(x / 100000.0D);
	}

	private static LatLng transform(double x, double y) {
		// Scales to units of 1e-5 degrees, truncating toward zero, so 116.5 becomes 11650000; the
		// modulo wraps values past 360 degrees.
		double tmpX = (long) (x * 100000.0D) % 36000000L;
		double tmpY = (long) (y * 100000.0D) % 36000000L;

		int longtitude = (int) (tmpX + -transformLat(tmpX, tmpY));
		int latitude = (int) (tmpY + -transformLon(tmpX, tmpY));
		// The second pass re-evaluates the correction at the first estimate instead of at the raw
		// point, then adds one unit away from zero.
		int longtitude2 = (int) (tmpX
				+ -transformLat(longtitude, latitude) + (tmpX > 0.0D ? 1 : -1));
		int latitude2 = (int) (tmpY
				+ -transformLon(longtitude2, latitude) + (tmpY > 0.0D ? 1 : -1));
		
		return new LatLng(latitude2 / 100000.0D, longtitude2 / 100000.0D);
	}
}
