// Stand-in for the Huawei location kit (no package registry serves it): no location service by default; settings checks and update requests fail at once, so callers get no fix. Only a fix that a test sets (FusedLocationProviderClient.setLocationForTest) is delivered.
package com.huawei.hms.location;

public class LocationRequest {
    private int priority = 102;
    private int numUpdates = Integer.MAX_VALUE;
    private boolean needAddress;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public LocationRequest setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean getNeedAddress() {
        return needAddress;
    }
}
