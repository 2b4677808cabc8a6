/*
 * Callbacks for a location permission request and for a chosen region with its sort name.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import com.taobao.movie.android.integration.model.RegionMo;

public interface RegionChangeHandler {
    void onPermissionRequest();
    void onRegionChange(RegionMo region, String citySortName);
}
