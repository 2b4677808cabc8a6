/*
 * Opens URLs as VIEW intents started from the application object, optionally limited to one
 * package, and builds H5 URLs. openUrl passes no package to openUrlInPackage, which parses the
 * URL, copies its query parameters into the intent extras through queryParamsBundle and reports
 * success as a Boolean.
 */
package com.taobao.movie.android.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.Cornerstone
import java.util.Collections

object NavigatorUtils {
    fun openUrl(url: String?): Boolean {
        return openUrlInPackage(
            url,
            null
        )
    }

    /**
     * Returns false when the URL is empty, fails to parse or no activity can be started, and true
     * only after startActivity returns.
     */
    fun openUrlInPackage(url: String?, packageName: String?): Boolean {
        var flag = true
        var intent: Intent? = null

        LogUtil.logDebug("NavigatorUtils", "url=$url")
        if (!TextUtils.isEmpty(url)) {
            var uri: Uri? = null
            try {
                uri = Uri.parse(url)
            } catch (e: Exception) {
                LogUtil.logException(
                    "NavigatorUtils",
                    e
                )
            }

            if (uri != null) {
                intent = Intent(
                    "android.intent.action.VIEW",
                    uri
                )
                val queryParamsBundle = queryParamsBundle(uri)
                queryParamsBundle?.let {
                    intent.putExtras(it)
                }
            }
        }

        if (intent != null) {
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }
            try {
                // Starting an activity from a non-activity context such as the application
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Cornerstone.application.startActivity(intent)
            } catch (e: Exception) {
                LogUtil.logException(
                    "NavigatorUtils",
                    e
                )
                flag = false
            }

        } else {
            flag = false
        }
        return flag
    }

    // Copies the decoded query parameters of the uri into a bundle
    private fun queryParamsBundle(uri: Uri?): Bundle? {
        // Collects distinct decoded names in order, e.g. "a=1&b" gives "a" from 0 up to '=' at 1,
        // then "b" from 4 up to the end at 5, since no '=' follows.
        val query = uri?.encodedQuery
        val queryNames = if (query == null) {
            emptySet<String>()
        } else {
            val set = LinkedHashSet<String>()
            var start = 0
            do {
                var next = query.indexOf('&', start)
                if (next == -1) {
                    next = query.length
                }

                var separator = query.indexOf('=', start)
                if (separator > next || separator == -1) {
                    separator = next
                }

                val name = query.substring(start, separator)
                set.add(Uri.decode(name) as String)
                start = next + 1
            } while (start < query.length)

            Collections.unmodifiableSet(set)
        }

        if (uri == null) {
            return null
        }

        val bundle = Bundle()
        // A name that repeats is looked up once, so getQueryParameter supplies its first value.
        if (!queryNames.isNullOrEmpty()) {
            queryNames.forEach { key ->
                val value = uri.getQueryParameter(key)
                // Parameters with empty values, such as "b" above, are left out of the bundle.
                if (!TextUtils.isEmpty(value)) {
                    bundle.putString(key, value)
                }
            }
        }

        return bundle
    }

    /**
     * Appends the product id, a fixed source and the current network type as query parameters.
     */
    fun buildH5Url(action: String): String {
        return "https://${getIAPHost()}/h5/m/$action?productId=${getIAPProductId()}&source=Wireless&networkType=${NetworkUtil.getNetworkType()}"
    }

    private fun getIAPHost(): String = "iap.host.example"

    private fun getIAPProductId(): String = "279"
}
