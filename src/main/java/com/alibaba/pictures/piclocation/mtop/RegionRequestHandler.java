/*
 * Receives the outcome of a region data request: the result on success, or a failure without any
 * detail.
 */
package com.alibaba.pictures.piclocation.mtop;

import org.jetbrains.annotations.NotNull;

import unnamed.RegionPicResult;

public interface RegionRequestHandler {
    void onRequestRegionDataSuccess(@NotNull RegionPicResult info);

    void onRequestRegionDataFailed();
}
