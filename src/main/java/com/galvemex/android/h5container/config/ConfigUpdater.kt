package com.galvemex.android.h5container.config

import android.net.Uri
import com.taobao.orange.OrangeConfig
import com.galvemex.android.h5container.utils.LogUtil

/**
 * The container's server-side switches and url lists, read from the config center group
 * [CONFIG_GROUP] by doUpdate. Until a value arrives the switches are off and the lists are empty:
 * no url is intercepted, no page may call a guarded api, no redirect closes a page and no order
 * page is held back.
 *
 * A list is a comma separated set of hosts; a url matches when its host is one of them or a
 * sub-domain of one.
 */
class ConfigUpdater {

    companion object {
        private const val TAG = "ConfigUpdater"

        const val CONFIG_GROUP = "galvemex_h5_config"

        @Volatile
        @JvmStatic
        var urlGlobalSwitch: Boolean = false
            private set

        @Volatile
        @JvmStatic
        var urlClientSwitch: Boolean = false
            private set

        @Volatile
        private var pageWhiteList: List<String> = emptyList()

        @Volatile
        private var pageBlackList: List<String> = emptyList()

        @Volatile
        private var apiWhiteList: List<String> = emptyList()

        @Volatile
        private var redirectWhiteList: List<String> = emptyList()

        @Volatile
        private var orderPageList: List<String> = emptyList()

        /** Reads the switches and lists again from the config center. */
        @JvmStatic
        fun doUpdate() {
            val configs = try {
                OrangeConfig.getInstance().getConfigs(CONFIG_GROUP)
            } catch (e: Exception) {
                LogUtil.e(TAG, "doUpdate: ${e.message}")
                null
            } ?: return
            urlGlobalSwitch = "true" == configs["urlGlobalSwitch"]
            urlClientSwitch = "true" == configs["urlClientSwitch"]
            pageWhiteList = splitList(configs["pageWhiteList"])
            pageBlackList = splitList(configs["pageBlackList"])
            apiWhiteList = splitList(configs["apiWhiteList"])
            redirectWhiteList = splitList(configs["redirectWhiteList"])
            orderPageList = splitList(configs["orderPageList"])
        }

        @JvmStatic
        fun inPageWhiteList(url: String?): Boolean = matches(url, pageWhiteList)

        @JvmStatic
        fun inPageBlackList(url: String?): Boolean = matches(url, pageBlackList)

        /** Whether the page at url may call the guarded bridge apis (user info and the like). */
        @JvmStatic
        fun inApiWhiteList(url: String?): Boolean = matches(url, apiWhiteList)

        /** Whether a redirect back to url closes the page instead of going back. */
        @JvmStatic
        fun inRedirectWhiteList(url: String?): Boolean = matches(url, redirectWhiteList)

        /**
         * True when targetUrl is an order page and the page it is opened from (currentUrl) is not
         * a white-listed page: the navigation is then taken as handled and does not happen.
         */
        @JvmStatic
        fun handleCheckOpenOrderPage(currentUrl: String?, targetUrl: String?): Boolean {
            if (!matches(targetUrl, orderPageList)) {
                return false
            }
            val blocked = !inPageWhiteList(currentUrl)
            if (blocked) {
                LogUtil.e(TAG, "order page from a page off the white list: $currentUrl -> $targetUrl")
            }
            return blocked
        }

        private fun splitList(value: String?): List<String> =
            value?.split(",")?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() } ?: emptyList()

        private fun matches(url: String?, hosts: List<String>): Boolean {
            if (url.isNullOrEmpty() || hosts.isEmpty()) {
                return false
            }
            val host = try {
                Uri.parse(url).host?.lowercase()
            } catch (e: Exception) {
                null
            } ?: return false
            return hosts.any { host == it || host.endsWith(".$it") }
        }
    }
}
