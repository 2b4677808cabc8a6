/*
 * Receives an AMapLocation result, which may be null, or a failure code with an optional message.
 */
package com.alibaba.pictures.piclocation.listener;

import com.amap.api.location.AMapLocation;

import org.jetbrains.annotations.Nullable;

public interface LocateMapListener {
    void onMapLocationSuccess(@Nullable AMapLocation location);

    void onMapLocationFailed(int code, @Nullable String msg);
}
