// Stand-in for the Huawei location kit (no package registry serves it): no location service by default; settings checks and update requests fail at once, so callers get no fix. Only a fix that a test sets (FusedLocationProviderClient.setLocationForTest) is delivered.
package com.huawei.hms.location;

import com.huawei.hmf.tasks.Task;

/** No location service is present unless a test has set a fix: then the check passes. */
public class SettingsClient {
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (FusedLocationProviderClient.getLocationForTest() != null) {
            return Task.forResult(new LocationSettingsResponse());
        }
        return Task.forException(new IllegalStateException("location service unavailable"));
    }
}
