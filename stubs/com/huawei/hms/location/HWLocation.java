// Stand-in for the Huawei location kit (no package registry serves it): no location service by default; settings checks and update requests fail at once, so callers get no fix. Only a fix that a test sets (FusedLocationProviderClient.setLocationForTest) is delivered.
package com.huawei.hms.location;

/** A fix with its address parts; only a caller builds one. */
public class HWLocation {
    private double latitude;
    private double longitude;
    private float accuracy;
    private long time;
    private String provider;
    private String city;
    private String county;
    private String street;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getAccuracy() { return accuracy; }
    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCounty() { return county; }
    public void setCounty(String county) { this.county = county; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
}
