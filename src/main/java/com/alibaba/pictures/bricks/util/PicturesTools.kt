/*
 * Rewrites ticket-site URLs to the matching movie-site URLs when the cloud switch
 * domainConvertEnable is "1", logging the input and output at error level. Other URLs, and every
 * URL while the switch is off, come back unchanged, and null becomes an empty string.
 */
package com.alibaba.pictures.bricks.util

import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.cornerstone.proxy.LogProxy

object PicturesTools {
    private fun isMarketUrl(url: String): Boolean {
        return url.startsWith("http://market.staging.ticketsite.example") || url.startsWith("https://market.staging.ticketsite.example")
    }

    fun convertDomain(sourceUrl: String?): String {
        val logProxy = LogProxy
        logProxy.e("domainConvert", "入参url=$sourceUrl")
        var url: String? = sourceUrl
        if (url != null) {
            // Only URLs starting with the m. host or the staging market host, over http or https,
            // are considered.
            if (url.startsWith("http://m.ticketsite.example") || url.startsWith("https://m.ticketsite.example") || isMarketUrl(
                    url
                )
            ) {
                if (CloudConfigProxy.getString("domainConvertEnable", "0") == "1") {
                    if (isMarketUrl(url)) {
                        url = url.replaceFirst(
                            "market.staging.ticketsite.example",
                            "m.staging.moviesite.example"
                        )
                    } else if (url.startsWith("https://m.ticketsite.example/movies/home.html?from=ticketsite")) {
                        url = url.replaceFirst(
                            "https://m.ticketsite.example/movies/home.html?from=ticketsite",
                            "https://h5.m.moviesite.example/app/moviemain/pages/index/index.html?from=ticketsite"
                        )
                    } else {
                        url = url.replaceFirst("m.ticketsite.example", "m.moviesite.example")
                    }
                }
            }
        } else {
            logProxy.e("domainConvert", "入参url是空，需要业务自行查看")
        }
        val outUrl = url ?: ""
        logProxy.e("domainConvert", "出参outUrl=$outUrl")
        return outUrl
    }
}
