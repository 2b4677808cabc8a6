// Stand-in for the Huawei location kit (no package registry serves it): no location service by default; settings checks and update requests fail at once, so callers get no fix. Only a fix that a test sets (FusedLocationProviderClient.setLocationForTest) is delivered.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
