/*
 * Decides whether an image URL should skip 565 decoding, using a cloud-config top switch and a
 * comma-separated list of URL substrings. Null, empty or non-http URLs skip, and so does any URL
 * when the top switch is not "1". An empty list means no skip. Otherwise the URL skips if it
 * contains any listed substring.
 */
package com.alibaba.pictures.bricks.util

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy

object Orange565Switch {
    fun shouldSkip565(url: String?): Boolean {
        try {
            // 1、url为空不启用565
            if (url == null || url.isEmpty()) {
                return true
            }
            // 2、url不是http不启用565
            if (!url.startsWith("http")) {
                return true
            }
            // 3、全局开关
            val config = CloudConfigProxy
            val enable = config.getString("bitmap_skip_565_white_list", "top_switch", "1")
            if ("1" != enable) {
                AppInfoProxy.debugable()
                return true
            }
            // 4、白名单
            val skipWhiteLists =
                config.getString("bitmap_skip_565_white_list", "skip_565_list", "")

            AppInfoProxy.debugable()
            if (skipWhiteLists == null || skipWhiteLists.isEmpty()) {
                return false
            }
            // split keeps empty pieces, and every URL contains the empty string, so a list such as
            // "a,,b" makes every URL skip.
            val skipWhiteListArray = skipWhiteLists.split(",")
            for (target in skipWhiteListArray) {
                if (url.contains(target)) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
