// Stand-in for the Beehive city-select component's district data manager
// (com.alipay.mobile.beehive.cityselect.data): this build has no district data source, so preloading
// and updating find nothing new; an update run counts as done once it has been asked for.
package com.alipay.mobile.beehive.cityselect.data;

public final class DistrictDataManager {

    public static final DistrictDataManager INSTANCE = new DistrictDataManager();

    private volatile boolean preUpdateDone;

    private DistrictDataManager() {
    }

    public boolean hasDonePreUpdateAll() {
        return preUpdateDone;
    }

    public void doPreloadCityData() {
    }

    public void doPreUpdateDistrictData() {
        preUpdateDone = true;
    }
}
