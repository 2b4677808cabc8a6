/*
 * Supplies app-level settings to the Cornerstone base provider: two fixed CDN base addresses, an
 * ASAC value taken from the config center for logged-in users, one debug-driven config key and a
 * pioneer switch. Each override first asks InstrumentAPI.support whether the shared companion
 * surgeonFlag takes its numeric id. If so, the call and its arguments go to surgeon$dispatch and
 * the result is cast to the return type. Otherwise the local fallback runs.
 */
package com.taobao.movie.android.app.cornerstoneimpl

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.cornerstone.common.BaseAppConfigProvider
import com.alibaba.pictures.cornerstone.common.OnActionResult
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.appinfo.MovieAppInfo

@StabilityInferred(parameters = 0)
class MovieAppConfigProvider : BaseAppConfigProvider() {
    /**
     * This config-center value means "no ASAC" and becomes null, not the placeholder.
     */
    private val blankSentinel: String = "blank"

    override fun getCDNAddress(): String {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as String
        } else "https://cdn.example/files/"
    }

    override fun getOSSCDNAddress(): String {
        val surgeon = surgeonFlag
        return if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this)) as String
        } else "https://storage.example/"
    }

    override fun getAsac(): String? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as String?
        }
        // Logged-out users get no ASAC, and the config center is not read for them.
        if (!LoginManagerProxy.isLogin()) {
            return null
        }
        val mtopActivityASAC = ConfigUtil.getConfigCenterString("mtopActivityASAC")
        // There are three outcomes: "blank" gives null, a missing or empty value gives
        // "ASAC_PLACEHOLDER", and anything else is returned unchanged, so "abc" returns "abc".
        return if (blankSentinel == mtopActivityASAC) null else if (mtopActivityASAC == null || mtopActivityASAC.isEmpty()) "ASAC_PLACEHOLDER" else mtopActivityASAC
    }

    override fun getConfigValueBy(key: String?): String? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "4")) {
            return surgeon!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, key)) as String?
        }
        // Only this key is answered, with the string form of the debug service's
        // downgradePayTool(). Any other key, including null, returns null.
        if ("NEBULANOTIFY_downgradePayTool".equals(key)) {
            return MovieAppInfo.getInstance().getDebugService().downgradePayTool().toString()
        }
        return null
    }

    override fun getIsPioneerOpen(): Boolean {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "6")) {
            return surgeon!!.`surgeon$dispatch`("6", arrayOf<Any>(this)) as Boolean
        }
        // The switch is open when either the base provider says so or the debug service's
        // isPioneer is true. The base check runs first and short-circuits.
        return super.getIsPioneerOpen() || MovieAppInfo.getInstance().getDebugService().isPioneer
    }

    override fun doAction(action: String, param: Any?, result: OnActionResult?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, action, param, result))
            return
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}
