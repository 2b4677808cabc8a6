/*
 * Decides from OS version and device model whether a video feature is allowed, and whether a
 * banner's alpha video is on. The version list from config is checked first. Failing that, a
 * model-release string is matched against the config model list, or against the built-in list when
 * config returns null. Each hit is reported as a tracking event before returning true.
 */
package unnamed

import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.appinfo.MovieAppInfo

object TVideoWhitelist {
    @JvmStatic
    fun isTVideoAllowed(): Boolean {
        val tvWhitelistModelVersion = arrayOf(
            "SM-C7100-8.1.0"
        )
        
        val model: String = MovieAppInfo.getInstance().osModel
        Logger2.log("TVideoUtil:MODEL:", model)
        val release: String = MovieAppInfo.getInstance().osVersion
        Logger2.log("TVideoUtil:RELEASE:", release)
        val tvModelVersionList = ConfigUtil.getConfigCenterStringArray("tvWhitelist_MV") ?: tvWhitelistModelVersion
        if (BooleanUtil.isTrue(ConfigUtil.getConfigCenterStringArray("tvWhitelist_V")?.contains(release))) {
            UtTracker.Companion.event().name("AlphaWhitelist").report("version", release)
            Logger2.log("TVideoUtil:hit:", release);
            return true;
        } else {
            // For model SM-C7100 and release 8.1.0 this gives SM-C7100-8.1.0, which matches the
            // built-in entry.
            val modelVersion = "$model-$release"
            Logger2.log("TVideoUtil:modeVersion:", modelVersion)
            if (BooleanUtil.isTrue(tvModelVersionList.contains(modelVersion))) {
                UtTracker.Companion.event().name("AlphaWhitelist").report("modeVersion", modelVersion)
                Logger2.log("TVideoUtil:hit:", modelVersion)
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isAlphaVideoEnabled(mo: BannerMo?): Boolean {
        // Enabled unless the extension explicitly says "false". A missing extension (or banner)
        // enables it.
        val ext = mo?.alphaVideoExtension
        return ext == null || "false" != ext.alphaVideo
    }
}
