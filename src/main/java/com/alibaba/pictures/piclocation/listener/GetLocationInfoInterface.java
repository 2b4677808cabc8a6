/*
 * Receives the result of a location info lookup: the info with a center code on success, or two
 * messages on failure.
 */
package com.alibaba.pictures.piclocation.listener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LocationInfo2;

public interface GetLocationInfoInterface {
    void onLocationInfoSuccess(@NotNull LocationInfo2 info, long centerCode);

    void onLocationInfoFail(@Nullable String msg, @Nullable String msg2);
}
