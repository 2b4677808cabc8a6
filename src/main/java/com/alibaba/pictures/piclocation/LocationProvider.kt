package com.alibaba.pictures.piclocation

/**
 * Defines available location providers and their metadata.
 * @property value The base provider name used in location provider strings
 * @property description Human-readable description of the provider
 */
enum class LocationProvider(val value: String, val description: String) {
    AMAP("AMap", "Location via AMap SDK"),
    HUAWEI("HW_HMS", "Location via Huawei HMS"),
    SYSTEM("System", "Location via device system service"),
    UNKNOWN("Unknown", "Provider not set or unrecognized");

    /**
     * Constructs full provider details string
     * @param detail Suffix appended after the provider name; "unknown" when null
     * @return Formatted provider string (e.g., "AMap_Network")
     */
    fun fullProviderName(detail: String?): String {
        // HUAWEI's value already contains an underscore, so HUAWEI.fullProviderName("GPS") gives
        // "HW_HMS_GPS"; splitting on the first underscore won't recover the provider.
        return "${value}_${detail ?: "unknown"}"
    }

    /**
     * Empty, but lets extensions be declared on LocationProvider.Companion.
     */
    companion object
}
