/*
 * Callback pair for a region lookup: a boolean on failure, or a LocationInfo on success.
 */
package com.taobao.movie.android.common.location.listener;

import com.taobao.movie.android.common.location.LocationInfo;

public interface LocateRegionListener {
    void onFailed(boolean result);

    void onRegionSuccess(LocationInfo locationInfo);
}
