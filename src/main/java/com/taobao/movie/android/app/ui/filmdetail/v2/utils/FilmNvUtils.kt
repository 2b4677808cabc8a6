package com.taobao.movie.android.app.ui.filmdetail.v2.utils

import android.net.Uri
import android.text.TextUtils
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.EnvMode
import com.taobao.movie.android.utils.DataUtil
import unnamed.CollectionUtils6
import unnamed.AppKeyBuilder
import java.util.HashMap

fun appendQueryParams(url: String?, vararg kvs: String?): String? {
    var temp = url
    // Arguments must come as key, value pairs; an empty url, an empty list or an odd count returns
    // url unchanged.
    if (TextUtils.isEmpty(temp) || CollectionUtils6.isEmptyArray(kvs) || kvs.size % 2 != 0) {
        return temp
    }
    val queryParams = HashMap<String, String>()
    // A null key or value throws inside the loop; the exception is printed and the pairs read
    // before it are still applied.
    try {
        var i = 0
        while (i < kvs.size) {
            var key = kvs[i]!!
            val value = kvs[i + 1]!!
            queryParams[key] = value
            i += 2
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // override is false here, so a key already present in the url keeps its original value.
    temp = ch_asm(temp, queryParams, false)
    return temp
}

fun ch_asm(url: String?, keyValue: MutableMap<String, String>, override: Boolean): String? {
    var url: String? = url
    if (!TextUtils.isEmpty(url) && !DataUtil.isEmptyMap(keyValue)) {
        val parseUri: Uri = Uri.parse(url)
        val newUriBuilder: Uri.Builder = Uri.Builder()
        newUriBuilder.scheme(parseUri.getScheme())
            .encodedAuthority(parseUri.getEncodedAuthority())
            .encodedPath(parseUri.getEncodedPath())
            .encodedFragment(parseUri.getEncodedFragment())
        val names: MutableSet<String> = parseUri.getQueryParameterNames()
        try {
            for (key: String in keyValue.keys) {
                if (!names.contains(key)) {
                    newUriBuilder.appendQueryParameter(key, keyValue.get(key))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (name: String in names) {
            val keyIsExist: Boolean = keyValue.containsKey(name)
            var value: String? = if (keyIsExist) keyValue.get(name) else null

            // getQueryParameter returns only the first value of a repeated name, so duplicates
            // collapse into one parameter.
            var originValue: String? = parseUri.getQueryParameter(name)
            // Supplied pairs replace existing parameters only when override is set.
            if (!override || !keyIsExist) {
                value = originValue
            }
            newUriBuilder.appendQueryParameter(name, value)
        }

        url = newUriBuilder.build().toString()
    }
    return url
}
/**
 * 环境动态URL替换
 *
 * @param url 请求连接
 * @return 处理后的url
 */
fun switchHostForEnv(url: String): String {
    var url = url
    val env = Cornerstone.getAppInfoProxy().getEnv()

    if (url.startsWith("https://") == false && url.startsWith("http://") == false) {
        //非http/https链接补上前缀
        url = when (env) {
            EnvMode.ONLINE -> AppKeyBuilder.concat("https://m.", url)
            else -> AppKeyBuilder.concat("https://m.wapa.", url)
        }
    } else {
        when (env) {
            //onlineenv  https://m.wapa. 前缀替换成https://m.
            EnvMode.ONLINE -> url = url.replaceFirst("https://m.wapa.", "https://m.")
            //非 onlineenv  https://m. 前缀替换成https://m.wapa.
            else -> if (url.startsWith("https://m.wapa.") == false) {
                url = url.replaceFirst("https://m.", "https://m.wapa.")
            }
        }
    }
    return url
}
