/*
 * A process-wide singleton that holds the shared watermark load state: a success flag and a
 * download counter.
 */
package com.alibaba.pictures.bricks.safewatermark

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode
import unnamed.SafeWaterMarkLoader

class SafeWaterMarkManager private constructor() {

    companion object {
        val MODULE_NAME = "safe_watermark"

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SafeWaterMarkManager() }

        val instance: SafeWaterMarkManager by instanceLazy
    }

    private val loaderLazy = lazy { SafeWaterMarkLoader() }

    private val loadSucceeded = AtomicBoolean(false)

    private val downloadCount = AtomicInteger(0)

    /**
     * Returns the live counter object, not a copy, so every caller reads and updates the same
     * value directly.
     */
    fun getDownloadCount(): AtomicInteger {
        return downloadCount
    }

    fun getLoadSucceeded(): AtomicBoolean {
        return loadSucceeded
    }

    fun getAlphaConfig(): Int { return 0 }
}
