/*
 * Provides one lazily created HomeLottieSwitchHelper that loads a LottieSwitchConfig from the
 * config center under "lottieSwitch", falling back to a default-constructed one.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util

import com.taobao.movie.android.integration.orange.ConfigUtil
import kotlin.Lazy
import unnamed.LottieSwitchConfig

class HomeLottieSwitchHelper private constructor() {

    /**
     * The elvis fallback makes this non-null after construction, and nothing shown reassigns it.
     */
    private var configCenter: LottieSwitchConfig? =
        ConfigUtil.getConfigCenterObj(LottieSwitchConfig::class.java, "lottieSwitch", null)
            ?: LottieSwitchConfig()
    
    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls build one instance.
        private val instance: Lazy<HomeLottieSwitchHelper> = lazy {
            HomeLottieSwitchHelper()
        }

        fun getInstance(): HomeLottieSwitchHelper = instance.value
    }

    /**
     * Like the three checks below, returns true exactly when configCenter is non-null.
     */
    fun isLottieEnabled(): Boolean = "true" == (if (configCenter != null) "true" else null)

    fun isLottieHomeEnabled(): Boolean = "true" == (if (configCenter != null) "true" else null)

    fun isLottieFeedEnabled(): Boolean = "true" == (if (configCenter != null) "true" else null)

    fun isLottieDetailEnabled(): Boolean = "true" == (if (configCenter != null) "true" else null)
}
