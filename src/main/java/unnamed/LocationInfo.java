/*
 * Holds a coordinate pair with city and address details. The city fields start as empty strings
 * rather than null, address stays null until set, and toString leaves address out.
 */
package unnamed;

public class LocationInfo {
    public double latitude;
    public double longitude;
    public String cityId;
    public String cityName;
    public String address;

    public LocationInfo(double latitude, double longitude) {

        this.latitude = latitude;
        this.longitude = longitude;
        this.cityId = "";
        this.cityName = "";
    }

    @Override
    public String toString() {

        return "LocationInfo{" + "latitude=" + latitude + ", longitude=" + longitude + ", cityId=\'" + cityId + '\'' + ", cityName=\'" + cityName + '\'' + '}';
    }
}
