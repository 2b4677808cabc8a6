/*
 * Decides whether alpha video playback applies, both per device and per banner.
 * isWhitelistedDevice checks the OS release against a config-center version list, then checks the
 * model-release string against a config-center list or the built-in fallback, and sends a DogCat
 * event naming the list that matched. isAlphaVideoEnabled reads a banner's alpha extension flag,
 * and getContainerParams applies that check to the first banner only. Both checks first hand the
 * call to the ISurgeon dispatcher when InstrumentAPI supports their key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.alphavideo

import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo

object TVideoUtil {

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    // Fallback "model-release" whitelist used when the config center provides none
    private val defaultModeVersionList = arrayOf("SM-C7100-8.1.0")

    @JvmStatic
    fun isWhitelistedDevice(): Boolean {

        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
               "4",
                arrayOf<Any?>()
            ) as Boolean
        }

        var model: String = MovieAppInfo.getInstance().getOsModel()
        LogUtil.logDebug("TVideoUtil:MODEL:", model)
        var release: String = MovieAppInfo.getInstance().osVersion
        LogUtil.logDebug("TVideoUtil:RELEASE:", release)

        // A list from the config center replaces the fallback entirely rather than adding to it.
        var modeVersionList =
                ConfigUtil.getConfigCenterStringArray("tvWhitelist_MV") ?: defaultModeVersionList

        val versionWhitelist = ConfigUtil.getConfigCenterStringArray("tvWhitelist_V")
        // The release-only list is checked first, so a hit here returns true without building the
        // model string.
        if (versionWhitelist?.contains(release).isTrue()) {
            DogCat.instance.newEvent().name("AlphaWhitelist").send("version", release)
            LogUtil.logDebug("TVideoUtil:hit:", release)
            return true
        }

        // The two values are joined with a hyphen, e.g. model "A1" and release "10" give "A1-10",
        // and matching against the list is exact and case-sensitive.
        val modelVersion = "$model-$release"
        LogUtil.logDebug("TVideoUtil:modeVersion:", modelVersion)
        if (modeVersionList.contains(modelVersion).isTrue()) {
            DogCat.instance.newEvent().name("AlphaWhitelist").send("modeVersion", modelVersion)
            LogUtil.logDebug("TVideoUtil:hit:", modelVersion)
            return true
        }

        return false
    }

    @JvmStatic
    fun isAlphaVideoEnabled(mo: BannerMo): Boolean {

        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
               "2",
                arrayOf<Any?>(mo)
            ) as Boolean
        }

        val alphaVideoExtension = mo.alphaVideoExtension
        // Only an extension whose alphaVideo is exactly "false" disables playback; a missing
        // extension, a null flag or "FALSE" all leave it enabled.
        return alphaVideoExtension == null || "false" != alphaVideoExtension.alphaVideo
    }

    /**
     * The container switch for the banners to be played: the render player is needed when the
     * first banner's alpha video is enabled (no banner counts as enabled, like a null banner).
     */
    @JvmStatic
    fun getContainerParams(banners: List<BannerMo>?): Boolean =
        banners.isNullOrEmpty() || isAlphaVideoEnabled(banners[0])
}
