package com.alibaba.pictures.piclocation;

/** Where a location came from (cache or a fresh fix), or why locating failed; each with a code. */
public enum LocationDataStatus {
    CACHE(0),
    NOCACHE(1),
    HW_LOCATION_FAILED(-1),
    SYSTEM_LOCATION_NOT_ENABLE(-2),
    SYSTEM_LOCATION_PROVIDER_NULL(-3),
    SYSTEM_LOCATION_GEOCODER_FAILED(-4);

    public final int code;

    LocationDataStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
