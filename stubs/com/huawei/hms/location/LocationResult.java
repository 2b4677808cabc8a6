// Stand-in for the Huawei location kit (no package registry serves it): no location service by default; settings checks and update requests fail at once, so callers get no fix. Only a fix that a test sets (FusedLocationProviderClient.setLocationForTest) is delivered.
package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {
    private final List<HWLocation> hwLocationList;

    public LocationResult(List<HWLocation> hwLocationList) {
        this.hwLocationList = hwLocationList == null ? new ArrayList<HWLocation>() : hwLocationList;
    }

    public List<HWLocation> getHWLocationList() {
        return hwLocationList;
    }
}
