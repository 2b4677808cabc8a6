package com.alibaba.pictures.cornerstone.util.extension

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

/**
 * uri 内部的 key-value 转化为 bundle
 *
 *
 * Create a bundle from uri parameters. If the uri is null, the given bundle is
 * returned unchanged.
 *
 * @param bundle may be null if a new bundle is to be
 * created
 * @return a bundle populated with the data mapped by the uri
 * parameters
 */
fun Uri?.queryParamsToBundle(bundle: Bundle?): Bundle? {
    var bundle = bundle
    if (this == null) {
        return bundle
    }
    if (bundle == null) {
        bundle = Bundle()
    }

    val names = parseQueryParameterNames()
    if (!names.isEmpty()) {
        for (name in names) {
            // getQueryParameter yields the first value of a repeated name, so later repeats are
            // dropped.
            val value = getQueryParameter(name)
            if (value != null && value.isNotEmpty() && bundle != null) {
                // Entries already in the bundle win over query parameters with the same name;
                // empty query values are never copied.
                if (bundle[name] != null) {
                    continue
                }
                bundle.putString(name, value)
            }
        }
    }
    return bundle
}

/**
 * 解析 encodedQuery 中的参数名，没有 query 时返回空集合
 */
private fun Uri.parseQueryParameterNames(): Set<String> {
    val query = encodedQuery ?: return emptySet()
    val names = LinkedHashSet<String>()
    var start = 0
    do {
        val next = query.indexOf('&', start)
        val end = if (next == -1) query.length else next
        var separator = query.indexOf('=', start)
        // An '=' past the next '&' belongs to a later pair, so a bare name such as "b" in
        // "a=1&b&c=3" runs up to the '&'.
        if (separator > end || separator == -1) {
            separator = end
        }
        val name = query.substring(start, separator)
        names.add(Uri.decode(name))
        // Skip past the '&'; a trailing '&' ends the loop without adding an empty name.
        start = end + 1
    } while (start < query.length)
    return Collections.unmodifiableSet(names)
}

/**
 * uri拼接上bundle参数
 *
 * @param bundle    bundle
 * @param isReplace 是否替换已存在的参数
 * @return a uri
 */
fun Uri?.appendBundleToUri(bundle: Bundle?, isReplace: Boolean): Uri? {
    var uri: Uri? = this
    if (uri == null || bundle == null) {
        return uri
    }
    val keys = bundle.keySet()
    if (keys == null || keys.isEmpty()) {
        return uri
    }
    val queryParams = HashMap<String, String>()
    for (key in keys) {
        if (key.isNotEmpty()) {
            val value = bundle[key]
            // Only these scalar types are copied, as their toString text; other bundle values are
            // dropped.
            if (value is Boolean || value is String || value is Int || value is Long || value is Double || value is Float || value is Short) {
                queryParams[key] = value.toString()
            }
        }
    }
    uri = uri.appendQueryParameters(queryParams, isReplace)
    return uri
}

/**
 * uri的query部分，拼接上queryParams中的key-value，并将新增的key放在最前面
 *
 * @param queryParams 参数
 * @param isReplace   是否替换已存在的参数
 * @return a uri with replaced query
 */
fun Uri?.appendQueryParameters(queryParams: HashMap<String, String>?, isReplace: Boolean): Uri? {
    var uri: Uri? = this
    if (this == null || queryParams!!.isEmpty()) {
        return uri
    }
    val builder = Uri.Builder()
    builder.scheme(scheme).encodedAuthority(this.encodedAuthority).encodedPath(this.encodedPath)
        .encodedFragment(this.encodedFragment)
    // New keys come first, then existing keys in their original order. For example, "?a=1&b=2"
    // with {b=9, c=3} gives "?c=3&a=1&b=9" when isReplace is true, else "?c=3&a=1&b=2".
    val keySet = this.queryParameterNames
    try {
        // HashMap iteration gives no fixed order among several new keys.
        for (key in queryParams.keys) {
            if (!keySet.contains(key)) {
                builder.appendQueryParameter(key, queryParams[key])
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    for (key in keySet) {
        if (queryParams.containsKey(key) && queryParams[key] == null && isReplace) {
            continue
        }
        var sourceValue = getQueryParameter(key)
        if (queryParams.containsKey(key) && !TextUtils.equals(queryParams[key], sourceValue) && isReplace) {
            sourceValue = queryParams[key]
        }
        builder.appendQueryParameter(key, sourceValue)
    }
    uri = builder.build()

    return uri
}
