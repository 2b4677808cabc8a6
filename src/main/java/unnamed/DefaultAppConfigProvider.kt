/*
 * Supplies fixed base addresses for the storage and CDN hosts and answers null for the asac value
 * and for every config lookup. The pioneer switch is read and written through the shared
 * PioneerSwitch object, so every reader sees the same state. The class is open, so subclasses can
 * override any answer.
 */
package unnamed

import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.cornerstone.common.OnActionResult
import com.alibaba.pictures.cornerstone.common.PioneerSwitch

open class DefaultAppConfigProvider : IAppConfigProvider {

    override fun getOSSCDNAddress(): String {

            return "https://storage.example/"
        }

    override fun getCDNAddress(): String {

            return "https://cdn.example/"
        }

    override fun getAsac(): String? {

            return null
        }

    /**
     * No configuration is held here, so any key, including null, yields null.
     */
    override fun getConfigValueBy(key: String?): String? {

            return null
        }

    override fun getIsPioneerOpen(): Boolean {

            // The switch state lives in PioneerSwitch, shared with every other reader.
            return PioneerSwitch.isPioneerOpen
        }

    override fun updatePioneerSwitch(isOpen: Boolean) {

            PioneerSwitch.isPioneerOpen = isOpen
        }

    /**
     * Actions are ignored and actionResult is never invoked, so callers waiting on it get no
     * callback.
     */
    override fun doAction(action: String, params: Any?, actionResult: OnActionResult?) {

        }


}
