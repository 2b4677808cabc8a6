/*
 * Requests the region data for a location and reports back through the RegionRequestHandler it is
 * given.
 */
package com.alibaba.pictures.piclocation.mtop;

import org.jetbrains.annotations.NotNull;

import unnamed.LocationInfo2;

public interface LocationRequestDelegate {

    void requestRegionData(@NotNull LocationInfo2 info, @NotNull RegionRequestHandler handler);
}
