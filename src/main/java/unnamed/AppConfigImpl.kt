/*
 * Supplies app-wide settings to the cornerstone base provider: a pioneer flag taken from the
 * dark-mode check or the debug service, two fixed CDN base addresses, one config value looked up
 * by key, and an activity code for logged-in users. Each getter works out its answer again on
 * every call from MovieAppInfo, SessionHolder or ConfigUtil, and nothing is stored between calls.
 */
package unnamed

import com.alibaba.pictures.cornerstone.common.BaseAppConfigProvider
import com.alibaba.pictures.cornerstone.common.OnActionResult
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.appinfo.MovieAppInfo

class AppConfigImpl : BaseAppConfigProvider() {
    override fun getIsPioneerOpen(): Boolean {
        return DarkModeChecker.isEnabled() || MovieAppInfo.getInstance().debugService.isPioneer
    }

    override fun getCDNAddress(): String {
        return "https://gw.cdn.example/tfscom/"
    }

    override fun getOSSCDNAddress(): String {
        return "https://oss.tickets.example/"
    }

    override fun doAction(action: String, params: Any?, actionResult: OnActionResult?) {
    }


    override fun getConfigValueBy(key: String?): String? {
        // Only the downgradePayTool key is known. It is answered as the string "true" or "false"
        // from the debug service, and any other key, including null, yields null.
        return when (key) {
            "NEBULANOTIFY_downgradePayTool" -> {
                if (MovieAppInfo.getInstance().debugService.downgradePayTool()) {
                    "true"
                } else {
                    "false"
                }
            }

            else -> {
                null
            }
        }
    }

    override fun getAsac(): String? {
        if (!SessionHolder.instance.isLogin) {
            return null
        }
        val value = ConfigUtil.getConfigCenterString("mtopActivityASAC")
        // A config value of "blank" means no code at all. A null or empty value falls back to a
        // fixed default code, and any other text is returned as is.
        if ("blank" == value) {
            return null
        } else if (value.isNullOrEmpty()) {
            return "YOUR_ASAC_CODE"
        } else {
            return value
        }
    }
}
