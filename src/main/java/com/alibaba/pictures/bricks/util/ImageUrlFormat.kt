package com.alibaba.pictures.bricks.util

import android.net.Uri
import com.taobao.movie.android.utils.CDNHelper

/** Image addresses as the loaders want them. */
object ImageUrlFormat {

    /** A scheme-relative address ("//host/...") gets https; any other is returned trimmed. */
    @JvmStatic
    fun format(url: String?): String? {
        val trimmed = url?.trim() ?: return null
        return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
    }

    /** Whether the image is served by one of the image CDN hosts (CDNHelper's list). */
    @JvmStatic
    fun isCdnUrl(url: String?): Boolean {
        val host = Uri.parse(format(url) ?: return false).host ?: return false
        return CDNHelper.getInstance().cdnHosts.contains(host)
    }
}
