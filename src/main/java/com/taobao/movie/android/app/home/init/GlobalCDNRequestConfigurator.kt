/*
 * Decides whether, and where, a few mtop API requests are served from static CDN JSON files
 * instead of the live gateway. A request is identified by its API name, lowercased, joined to its
 * version with '_'. Only the three keys in cdnApiKeys are handled; every other request yields null
 * or false. confirmCDNUrl first takes a URL template from the remote config entry mtop_cdn_url and
 * fills its placeholder from the request parameters. If that gives nothing, it falls back to a URL
 * that buildUrl assembles from fixed per-API parameter names. The enable flag and the before/after
 * switches are read from the same notify-group config on each call.
 */
package com.taobao.movie.android.app.home.init

import com.alibaba.fastjson.JSON
import com.alibaba.pictures.dolores.business.ICDNRequestConfigurator
import mtopsdk.mtop.domain.MtopRequest
import unnamed.AppEntry
import unnamed.StringJoiner2
import java.io.Serializable
import java.util.Locale

/**
 * icdn配置
 */
class GlobalCDNRequestConfigurator : ICDNRequestConfigurator {

    companion object {
        private val showsByCityCodeKey = // "mtop.film.mtopshowapi.getshowsbycitycode_4.0"
            StringJoiner2.join("mtop.film.mtopshowapi.getshowsbycitycode", '_', "4.0")
        private val soonShowsByCityCodeKey = // "mtop.film.mtopshowapi.getsoonshowsbycitycode_7.6"
            StringJoiner2.join("mtop.film.mtopshowapi.getsoonshowsbycitycode", '_', "7.6")
        private val tabCommentsKey = // "mtop.film.mtopcommentapi.querytabshowcomments_7.0"
            StringJoiner2.join("mtop.film.mtopcommentapi.querytabshowcomments", '_', "7.0")
        /**
         * Config key whose value is a JSON array of CDNUrlModel entries, read by lookupHttpUrl.
         */
        private val cdnUrlConfigKey = "mtop_cdn_url"
        private val cdnApiKeys = arrayOf(
            showsByCityCodeKey,
            soonShowsByCityCodeKey,
            tabCommentsKey,
        )

        private val httpUrl: String
            get() = "https://cdn.example/mtop/"

        /**
         * Appends apiName/version/cdn_<key>_bak.json to the base address, e.g. version 4.0 and key
         * 310100 end in 4.0/cdn_310100_bak.json.
         */
        fun buildCdnUrl(apiName: String?, version: String?, key: String?): String =
            buildString {
                append(httpUrl)
                append(apiName)
                append('/')
                append(version)
                append("/cdn_")
                append(key)
                append("_bak.json")
            }
    }

    override val isEnable: Boolean
        get() = AppEntry.notifyGroups.isExpected("mtop_cdn_enable", "on", true)

    override fun confirmCDNUrl(request: MtopRequest?): String? {
        if (request == null) {
            return null
        }
        return try {
            // Same shape as the companion keys: the API name lowercased, then '_' and the version,
            // so version 4.0 of the shows API matches showsByCityCodeKey.
            val key = StringBuilder().append(request.apiName?.lowercase()).append('_')
                .append(request.version).toString()
            if (cdnApiKeys.contains(key)) {
                val url = lookupHttpUrl(key)
                // With no configured template for this API, the URL is built from the fixed
                // parameter layout instead.
                if (url.isNullOrEmpty()) {
                    buildUrl(key, request.apiName, request.version, request.dataParams)
                } else {
                    var cdnUrl = fillUrlParams(url, request.dataParams)
                    // A template without a usable placeholder, or a request with no params, fills
                    // to null, so buildUrl is used here as well.
                    if (cdnUrl.isNullOrEmpty()) {
                        cdnUrl = buildUrl(key, request.apiName, request.version, request.dataParams)
                    }
                    cdnUrl
                }
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun beforeMtopRequestD2CDN(request: MtopRequest?): Boolean {
        if (request == null) {
            return false
        }
        val key = StringBuilder().append(request.apiName?.lowercase()).append('_')
                .append(request.version).toString()
        // Opt-in: true only when the per-API config value is exactly before_on, because a missing
        // value defaults to before_off.
        return cdnApiKeys.contains(key) && AppEntry.notifyGroups.getString(key, "before_off") == "before_on"
    }

    override fun afterMtopRequestEnableCDN(request: MtopRequest?): Boolean {
        if (request == null) {
            return false
        }
        val key = StringBuilder().append(request.apiName?.lowercase()).append('_')
                .append(request.version).toString()
        // Opt-out: true unless the per-API config value is exactly after_off, so a missing value
        // leaves it enabled.
        return cdnApiKeys.contains(key) && AppEntry.notifyGroups.getString(key, "after_on") != "after_off"
    }

    private fun buildUrl(key: String?,
                         apiName: String?,
                         version: String?,
                         dataParams: Map<String, String>?): String? {
        return when (key) {
            showsByCityCodeKey -> {
                val cityCode = dataParams?.get("citycode")
                var url: String? = null

                val activityId = dataParams?.get("activityid")
                // A request that carries an activity id under either spelling gets no CDN URL, and
                // the branch yields null.
                if (activityId.isNullOrEmpty()) {
                    val activityId2 = dataParams?.get("activityId")
                    if (activityId2.isNullOrEmpty()) {
                        url = buildCdnUrl(apiName?.lowercase(Locale.ROOT), version, cityCode)
                    }
                }
                url
            }

            soonShowsByCityCodeKey -> {
                val cityCode = dataParams?.get("cityCode")
                val pageIndex = dataParams?.get("pageIndex")
                // The last segment is cityCode_pageIndex, e.g. cityCode 310100 and pageIndex 1
                // give cdn_310100_1_bak.json.
                buildCdnUrl(apiName?.lowercase(Locale.ROOT), version,
                    buildString {
                        append(cityCode)
                        append('_')
                        append(pageIndex)
                    }
                )
            }

            tabCommentsKey -> {
                val showId = dataParams?.get("showId")
                val tab = dataParams?.get("tab")
                buildCdnUrl(apiName?.lowercase(Locale.ROOT), version,
                    buildString {
                        append(showId)
                        append('_')
                        append(tab)
                    }
                )
            }

            else -> null
        }
    }

    private fun lookupHttpUrl(key: String?): String? {
        return if (key == null) {
            null
        } else {
            try {
                // Returns the httpUrl of the first entry whose apiNameAndVersion, lowercased,
                // equals key. An empty or unparsable config yields null.
                val cache = AppEntry.notifyGroups.getString(cdnUrlConfigKey, "")
                val list = JSON.parseArray(cache, CDNUrlModel::class.java)
                if (list.isNullOrEmpty()) {
                    null
                } else {
                    list.firstNotNullOfOrNull { it.takeIf {
                        key == it?.apiNameAndVersion?.lowercase(Locale.ROOT)
                    } }?.httpUrl
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Replaces the "_[key1_key2]_" part of the url with the matching dataParams values.
     */
    private fun fillUrlParams(url: String?, dataParams: Map<String, String>?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        try {
            val startIndex = url.indexOf("_[")
            val endIndex = url.indexOf("]_")
            if (startIndex == -1 || endIndex == -1 ||
                dataParams.isNullOrEmpty() ||
                url.length < startIndex + 2 ||
                url.length < endIndex + 1
            ) {
                return null
            }
            // Example: for .../cdn_[cityCode_pageIndex]_bak.json with cityCode 310100 and
            // pageIndex 1, prefix keeps .../cdn_ and suffix keeps _bak.json, so the result is
            // .../cdn_310100_1_bak.json.
            val prefix = url.substring(0, startIndex + 1)
            val suffix = url.substring(endIndex + 1)
            val keysWrapper = url.substring(startIndex + 2, endIndex)
            val keys = keysWrapper.split("_")
            val valuesWrapper = buildString {
                keys.mapIndexed { index, key ->
                    if (dataParams.containsKey(key)) {
                        append(dataParams[key])
                        if (index < keys.size - 1) {
                            append("_")
                        }
                    }
                }
            }
            return "$prefix$valuesWrapper$suffix"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 配置参考
     */
    class CDNUrlModel : Serializable {
        /**
         * Lowercased before it is compared with the request key, so entries may use mixed case.
         */
        var apiNameAndVersion: String? = null
        /**
         * A template that may contain one _[key1_key2]_ placeholder, which fillUrlParams fills.
         */
        var httpUrl: String? = null
    }
}
