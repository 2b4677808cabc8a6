/*
 * Receives a region lookup result, which may be null, or a failure code with a message.
 */
package com.alibaba.pictures.piclocation.listener;

import org.jetbrains.annotations.Nullable;

import unnamed.LocationInfo2;

public interface LocateRegionPicListener {
    void onRegionSuccess(@Nullable LocationInfo2 info);

    void onFailed(int code, @Nullable String msg);
}
