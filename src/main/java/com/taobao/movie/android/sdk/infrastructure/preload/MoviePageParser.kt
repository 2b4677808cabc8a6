/*
 * Maps an opened page to a prefetch key and the intent's extras, choosing the key by URI scheme.
 */
package com.taobao.movie.android.sdk.infrastructure.preload

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageParser

class MoviePageParser : PrefetchPageParser {
    override fun parse(uri: Uri?, intent: Intent?): Pair<String?, Bundle?> {
        return if (uri?.scheme == "http" || uri?.scheme == "https") {
            // web pages are keyed by their address without the query
            Pair(uri?.buildUpon()?.clearQuery()?.toString(), intent?.extras)
        } else {
            // Other schemes, or a null uri, key by intent action, which may be null.
            Pair(intent?.action, intent?.extras)
        }
    }
}
