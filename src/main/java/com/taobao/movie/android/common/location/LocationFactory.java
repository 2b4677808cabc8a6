/*
 * Hooks the singleton queue manager and the AMap-backed locator to each other, so the manager can
 * stop it, and returns that locator as the LocationInterface.
 */
package com.taobao.movie.android.common.location;

import com.taobao.movie.android.common.location.impl.AmapLocateImpl;
import com.taobao.movie.appinfo.MovieAppInfo;

public class LocationFactory {
    public static LocationInterface getLocationInterface() {
        LocateQueueManager manager = LocateQueueManager.getInstance();
        AmapLocateImpl instance = AmapLocateImpl.getInstance(MovieAppInfo.getInstance().getContext(), manager);
        manager.setLocationInterface(instance);
        return instance;
    }
}
