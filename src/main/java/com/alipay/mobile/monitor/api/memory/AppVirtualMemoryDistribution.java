package com.alipay.mobile.monitor.api.memory;

import java.util.Map;

/**
 * How this process's virtual memory is split up (sizes in bytes, read from its memory maps). When
 * isAvailable is false, every size is 0, meaning "no data".
 */
public interface AppVirtualMemoryDistribution {

    boolean isAvailable();

    /** The delay of the cached memory-maps reading these numbers come from, in milliseconds. */
    long getMapsCacheDelay();

    long getTotalVmSize();

    long getLibcMallocSize();

    long getGpuSize();

    long getAnonymousSize();

    /** The size of one named region kind (a key of getVmSizeDetail). */
    long getSizeByKey(String key);

    /** Size per region kind. */
    Map<String, Long> getVmSizeDetail();
}
