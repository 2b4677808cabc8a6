package unnamed;

import com.alibaba.pictures.piclocation.LocationInfoPic;

/** Great-circle distance in metres between two points given in degrees. */
public class DistanceCalculator {

    public static final DistanceCalculator INSTANCE = new DistanceCalculator();

    private static final double EARTH_RADIUS = 6371000.0;

    public static double distanceBetween(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(lng2) - Math.toRadians(lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /**
     * Whole metres from the user's current position to the given point; 0 when no position is
     * known.
     */
    public static long distanceFromCurrentLocation(double lng, double lat) {
        LocationInfoPic location = LocationSdk.INSTANCE.getLocationClient().getDangerousLocationPic();
        if (location == null || location.longitude * location.latitude == 0) {
            return 0;
        }
        return (long) distanceBetween(location.longitude, location.latitude, lng, lat);
    }

    /** Latitude first: lat1, lng1, lat2, lng2. */
    public double calculate(double lat1, double lng1, double lat2, double lng2) {
        return distanceBetween(lng1, lat1, lng2, lat2);
    }

    /** Longitude first: lng1, lat1, lng2, lat2. */
    public double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        return distanceBetween(lng1, lat1, lng2, lat2);
    }
}
