/*
 * Preloads network images named in a JSON object into a shared drawable cache and reads them back.
 * preLoadImage picks a URL, drops ones not starting with http, lets the feature provider rewrite
 * it for the requested size, then caches the loaded drawable under that final URL.
 * getDrawableFromCache looks up by the same key, so lookups need the rewritten URL.
 */
package com.youku.gaiax.module.utils

import android.graphics.drawable.Drawable

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.youku.gaiax.ProviderCore
import com.youku.gaiax.module.render.light.GLruCacheDrawable

object PreloadUtils {

    fun preLoadInit() {
    }


    fun preLoadImage(
        rawJson: JSON,
        width: Int = 0,
        height: Int = 0,
        success: () -> Unit
    ) {
        if (rawJson !is JSONObject) return
        val urlValue = getUrlValue(rawJson)
        if (!isNetUrl(urlValue)) return
        val finalUrl = getFinalUrl(urlValue, width, height)
        // When getFeatures() is null or loading fails, nothing is cached and success never runs.
        ProviderCore.instance.getFeatures()?.preloadImage(
            finalUrl, {
                GLruCacheDrawable.add(finalUrl, it)
                success()
            }, {})
    }


    fun getDrawableFromCache(url: String?): Drawable? {
        return if (url != null) GLruCacheDrawable.get(url) else null
    }

    private fun getUrlValue(data: JSONObject): String =
        data.getString("url").run {
            // Falls back from "url" to "value"; if both are empty, "" results, which isNetUrl then
            // rejects.
            if (!this.isNullOrEmpty()) this else data.getString("value").run {
                if (!this.isNullOrEmpty()) this else ""
            }
        }

    // URLs that already carry a resize step are used unchanged
    private fun getFinalUrl(url: String, width: Int, height: Int): String {
        var finalUrl = url
        if (!finalUrl.contains("/resize")) {
            ProviderCore.instance.getFeatures()?.getFinalImageUrlWithOSS(finalUrl, width, height)?.let {
                finalUrl = it
            }
        }
        return finalUrl
    }

    private fun isNetUrl(url: String): Boolean = url.startsWith("http") || url.startsWith("https")
}
