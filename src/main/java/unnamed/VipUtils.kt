/*
 * Helpers for the VIP switch config and a version string check.
 */
package unnamed

import kotlin.jvm.JvmStatic

object VipUtils {
    @JvmStatic
    fun isVipNewSwitchOn(): Boolean {
        return ConfigCenter2.getInstance().isExpected("config_vip_new_switch", "on", false)
    }
    @JvmStatic
    fun isV2Version(v: String?): Boolean {
        // A null version gives false.
        return v == "v2"
    }

}
