package com.taobao.movie.android.common.Region;

import com.taobao.movie.android.integration.model.RegionMo;

/**
 * The city that the user has chosen, for requests that send its cityCode.
 */
public class RegionManager {

    public static RegionMo getInstance() {
        return RegionBiz.getUserRegion();
    }
}
