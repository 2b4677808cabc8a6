/*
 * WindVane app parameters, extended with a UA suffix, an online flag and a core choice.
 */
package com.galvemex.android.h5container.config

import android.taobao.windvane.config.WVAppParams

data class GalveMexH5Config(val uaExtra: String, val online: Boolean = true) : WVAppParams() {
    /**
     * 是否使用UC浏览器内核
     */
    var ucCore = false
}
