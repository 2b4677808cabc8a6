/*
 * Moves query parameters between Uri objects and Bundles. extractQueryBundle copies a Uri's
 * non-empty query values into a bundle without replacing existing keys. appendBundleToUri turns a
 * bundle's simple values into strings and hands them to mergeQueryParams, which rebuilds the Uri
 * with the new keys first and then the original keys in the order the Uri reports them.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

object UriQueryUtils {
    /**
     * A null Uri returns the given bundle unchanged, possibly null; otherwise a null bundle is
     * replaced by a new one, so the result is non-null.
     */
    fun extractQueryBundle(uri: Uri?, bundle: Bundle?): Bundle? {
        var result = bundle
        if (uri == null) {
            return result
        }

        if (result == null) {
            result = Bundle()
        }
        result.let {
            val queryKeySet = uri.queryKeySet
            if(queryKeySet.isNotEmpty()) {
                // Only the first value of a repeated key is read, and keys already in the bundle
                // keep their existing value.
                queryKeySet.forEach { key ->
                    uri.getQueryParameter(key)?.let nv2@{ value ->
                        if (value.isNullOrEmpty()) return@nv2
                        if (it.get(key) == null) {
                            it.putString(key, value)
                        }
                    }
                }
            }
        }
        return result
    }

    fun appendBundleToUri(uri: Uri?, bundle: Bundle?, override: Boolean): Uri? {
        if(uri == null || bundle == null) {
            return uri
        }

        val keySet = bundle.keySet()
        if (keySet.isNullOrEmpty()) {
            return uri
        }

        // Values of types not listed below, such as nested bundles or lists, are skipped, as are
        // empty keys.
        val map = HashMap<String, String>()
        keySet.forEach {
            if (it.isEmpty()) {
                return@forEach
            }
            val v = bundle[it]
            when (v) {
                is Boolean,
                is String,
                is Int,
                is Long,
                is Double,
                is Float,
                is Short -> {
                    map[it] = v.toString()
                }
                else -> {
                }
            }
        }
        return mergeQueryParams(uri, map, override)
    }

    fun mergeQueryParams(uri: Uri?, params: HashMap<String, String>?, override: Boolean): Uri? {
        if (uri == null || params.isNullOrEmpty()) {
            return uri
        }
        // The query is rebuilt from scratch, keeping scheme, authority, path and fragment in
        // encoded form.
        val builder = Uri.Builder().scheme(uri.scheme)
            .encodedAuthority(uri.encodedAuthority)
            .encodedPath(uri.encodedPath)
            .encodedFragment(uri.encodedFragment)
        val originQueryParams = uri.queryParameterNames
        try {
            // Keys not already in the Uri are appended first, so new parameters come before the
            // original ones.
            params.keys.forEach {
                if (!originQueryParams.contains(it)) {
                    builder.appendQueryParameter(it, params[it])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        originQueryParams.forEach {
            // When override is set, a key mapped to null drops the original parameter.
            if (params.containsKey(it) && params[it] == null && override) {
                return@forEach
            }
            // Only the first value is read, so a key repeated in the original Uri appears once in
            // the result.
            var value = uri.getQueryParameter(it)
            // Merging a=2 into ?a=1&b=3 gives ?a=2&b=3 with override and keeps ?a=1&b=3 without
            // it.
            if (params.containsKey(it)
                && !TextUtils.equals(params[it], value) && override
            ) {
                value = params[it]
            }
            builder.appendQueryParameter(it, value)
        }
        return builder.build()
    }

    // Decoded query parameter names in order of appearance.
    private val Uri.queryKeySet: Set<String>
        get() {
            // Splits the raw query on '&' and takes each name up to its first '='; a segment with
            // no '=' is a name on its own, and an empty segment, as in "a=1&&b", adds an empty
            // name.
            val query = encodedQuery ?: return emptySet()
            val names = LinkedHashSet<String>()
            var start = 0
            do {
                val next = query.indexOf('&', start)
                val end = if (next == -1) query.length else next
                var separator = query.indexOf('=', start)
                // An '=' found past this segment's end belongs to a later segment, so the whole
                // segment is taken as the name.
                if (separator > end || separator == -1) {
                    separator = end
                }
                val name = query.substring(start, separator)
                names.add(Uri.decode(name))
                start = end + 1
            } while (start < query.length)
            return Collections.unmodifiableSet(names)
        }
}
