/*
 * Answers the responsive library's IConfig queries. Only the on/off switch comes from cloud
 * config, and every other query returns a fixed false or zero.
 */
package com.taobao.movie.android.responsive

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.responsive.IConfig

class ResponsiveConfig : IConfig {
    /**
     * Only the exact string "true" turns the switch on. A missing key falls back to "true", so the
     * switch stays on unless cloud config sets some other value.
     */
    override fun isOpenResponsiveSwitch(): Boolean {
        return "true" == Cornerstone.getCloudConfigProxy()
            .getString("enableResponsiveLayout", "true")
    }

    override fun isUsePadOpt(): Boolean {
        return false
    }

    override fun getPhoneScreenInches(): Double {
        return 0.0
    }

    override fun getPhoneStandardWidthDp(): Int {
        return 0
    }

    override fun getSplitScreenStandardWidthDp(): Int {
        return 0
    }

    override fun hitFold(): Boolean {
        return false
    }

    override fun hitPad(): Boolean {
        return false
    }

    companion object
}
