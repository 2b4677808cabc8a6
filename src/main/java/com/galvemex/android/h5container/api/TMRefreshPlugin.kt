/*
 * Handles two JS bridge actions that turn pull-to-refresh on or off. execute routes by action name
 * to a handler. Each handler looks up the refresh provider again on every call. If a provider is
 * found, it forwards the toggle and reports success; otherwise it reports an error through the
 * callback.
 */
package com.galvemex.android.h5container.api

import android.taobao.windvane.jsbridge.WVCallBackContext
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import com.galvemex.android.h5container.provider.IRefreshProvider

class TMRefreshPlugin : GalveMexApiPlugin() {
    companion object {
        const val BRIDGE_NAME = "TMRefresh"

        const val ACTION_ENABLE_REFRESH = "enableRefresh"
        const val ACTION_DISABLE_REFRESH = "disableRefresh"
    }

    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        return when (action) {
            ACTION_ENABLE_REFRESH -> {
                enableRefresh(params, callback)
            }
            ACTION_DISABLE_REFRESH -> {
                disableRefresh(params, callback)
            }
            else -> {
                // Unknown or null actions return false and invoke no handler.
                false
            }
        }
    }

    private fun refreshProvider(): IRefreshProvider? {
        // A missing provider, or one of another type, yields null, so the handlers report an
        // error.
        return getProvider("RefreshProvider") as? IRefreshProvider
    }

    /**
     * 开启下拉刷新
     *
     * @param params 参数
     * @param callback JsApi回调
     */
    fun enableRefresh(params: String?, callback: WVCallBackContext?): Boolean {
        val provider: IRefreshProvider? = refreshProvider()
        if (provider != null) {
            provider.enableRefresh()
            callback?.success()
        } else {
            callback?.error()
        }
        // Returns true even without a provider, because the action was recognized and the callback
        // has already been answered.
        return true
    }

    /**
     * 关闭下拉刷新
     *
     * @param params 参数
     * @param callback JsApi回调
     */
    fun disableRefresh(params: String?, callback: WVCallBackContext?): Boolean {
        val provider: IRefreshProvider? = refreshProvider()
        if (provider != null) {
            provider.disableRefresh()
            callback?.success()
        } else {
            callback?.error()
        }
        return true
    }
}
