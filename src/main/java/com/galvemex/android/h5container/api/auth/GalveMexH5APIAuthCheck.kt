/*
 * Approves a WindVane JS bridge call purely by its page URL, passing when either WVServerConfig
 * check accepts it.
 */
package com.galvemex.android.h5container.api.auth

import android.taobao.windvane.config.WVServerConfig
import android.taobao.windvane.jsbridge.WVJSAPIAuthCheck

class GalveMexH5APIAuthCheck : WVJSAPIAuthCheck {

    /**
     * The object, method name and params are ignored, so every API on a passing URL is allowed.
     */
    override fun apiAuthCheck(url: String?, obj: String?, methodname: String?, params: String?): Boolean {
        return WVServerConfig.e(url) || WVServerConfig.d(url)
    }
}
