package unnamed;

import com.alibaba.pictures.piclocation.LocationDataStatus;

/**
 * One location fix as the app keeps it: coordinates, the place it resolves to and where the fix
 * came from. Fields not set stay null or 0.
 */
public class LocationInfo2 {

    public double latitude;
    public double longitude;
    public String cityCode;
    public String cityName;
    public String name;
    public String adCode;
    public String city;
    public String address;
    public String provider;
    public long time;
    public long locateTime;
    public String pinYin;
    public String returnCode;
    public String returnMsg;

    /**
     * Whether the fix is fresh or came from the cache.
     */
    public LocationDataStatus dataStatus;

    public LocationInfo2() {
    }

    public LocationInfo2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationInfo2(double latitude, double longitude, String cityCode, String cityName) {
        this(latitude, longitude);
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public LocationDataStatus getLocationDataStatus() {
        return dataStatus;
    }

    public void setLocationDataStatus(LocationDataStatus dataStatus) {
        this.dataStatus = dataStatus;
    }
}
