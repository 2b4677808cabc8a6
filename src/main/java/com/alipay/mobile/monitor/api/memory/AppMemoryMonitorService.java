/*
 * Provides one process-wide service that holds the provider of virtual memory distribution
 * figures, created on first call through a nested holder class. Until setVirtualMemoryImpl
 * installs an implementation, getVirtualMemoryInfo returns a default that reports isAvailable
 * false, zero for every size and an empty detail map, so callers should check isAvailable before
 * trusting the numbers.
 */
package com.alipay.mobile.monitor.api.memory;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Collections;
import java.util.Map;

/**
 * 内存监控Service
 *
 */
public class AppMemoryMonitorService {

    private AppVirtualMemoryDistribution virtualMemoryImpl = new NoOpVirtualMemoryDistribution();

    @Keep
    public static AppMemoryMonitorService getInstance() {
        // The holder class is initialized only when first touched here, so the single instance is
        // created once, by class initialization, on the first call.
        return InstanceHolder.instance;
    }

    /**
     * 获取进程的虚拟内存分布情况
     */
    @Keep
    @NonNull
    public AppVirtualMemoryDistribution getVirtualMemoryInfo() {
        return virtualMemoryImpl;
    }

    /**
     * Replaces the provider for every later call to getVirtualMemoryInfo; callers that already
     * fetched the previous provider keep using it.
     */
    public final void setVirtualMemoryImpl(@NonNull AppVirtualMemoryDistribution impl) {
        virtualMemoryImpl = impl;
        LoggerFactory.getTraceLogger().debug("AppMemoryMonitorService", "set vm impl: " + impl);
    }

    /*package*/ static final class InstanceHolder {
        /*package*/ static final AppMemoryMonitorService instance = new AppMemoryMonitorService();
    }

    /**
     * Default provider: unavailable, zero for each size including any key passed to getSizeByKey,
     * and Collections.emptyMap for the detail, which cannot be modified.
     */
    private static final class NoOpVirtualMemoryDistribution implements AppVirtualMemoryDistribution {

        @Override
        public final boolean isAvailable() {
            return false;
        }

        @Override
        public final long getMapsCacheDelay() {
            return 0;
        }

        @Override
        public final long getTotalVmSize() {
            return 0;
        }

        @Override
        public final long getLibcMallocSize() {
            return 0;
        }

        @Override
        public final long getGpuSize() {
            return 0;
        }

        @Override
        public final long getAnonymousSize() {
            return 0;
        }

        @Override
        public final long getSizeByKey(String key) {
            return 0;
        }

        @Override
        @NonNull
        public final Map<String, Long> getVmSizeDetail() {
            return Collections.emptyMap();
        }
    }
}
