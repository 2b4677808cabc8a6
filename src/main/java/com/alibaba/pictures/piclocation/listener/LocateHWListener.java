/*
 * Receives a location result, which may be null, or a failure code; on failure the message is
 * never null.
 */
package com.alibaba.pictures.piclocation.listener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LocationInfo2;

public interface LocateHWListener {

    void onHWLocationSuccess(@Nullable LocationInfo2 info);

    void onHWLocationFailed(int code, @NotNull String msg);
}
