/*
 * Callback pair for a GPS lookup: a boolean on failure, or a LocationInfo on success.
 */
package com.taobao.movie.android.common.location.listener;

import com.taobao.movie.android.common.location.LocationInfo;

public interface LocateGpsListener {
    void onFailed(boolean result);

    void onLocationSuccess(LocationInfo locationInfo);
}
