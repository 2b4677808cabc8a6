/*
 * Supplies default config answers: fixed CDN addresses, null for ASAC and key lookups, and a
 * pioneer flag kept by PioneerSwitch; the class is open so each can be overridden.
 */
package com.alibaba.pictures.cornerstone.common

public open class BaseAppConfigProvider : IAppConfigProvider {

    override fun getAsac(): String? = null

    override fun getCDNAddress(): String {
        return "https://gw.alicdn.com/tfscom/"
    }

    override fun getConfigValueBy(key: String?): String? {
        return null
    }

    override fun getIsPioneerOpen(): Boolean {
        return PioneerSwitch.isPioneerOpen
    }

    override fun getOSSCDNAddress(): String = "https://oss.taopiaopiao.com/"

    override fun updatePioneerSwitch(isOpen: Boolean) {
        PioneerSwitch.isPioneerOpen = isOpen
    }

    /**
     * Does nothing and never calls onActionResult, so a caller awaiting the callback receives no
     * result.
     */
    override fun doAction(action: String, obj: Any?, onActionResult: OnActionResult?) {

    }
}
