/*
 * Collects independent top-level helpers rather than one type: HTTP header lookups and redirect
 * checks, IPv4/IPv6/hostname validation, byte and integer packing, file and gzip I/O, WebView
 * cookie access, bitmap encoding and loading, item-size layout arithmetic, request logging and
 * analytics record submission. Many of them catch their own exceptions and return null, false,
 * zero or an empty string instead of throwing. A few cooperate: parseConfigEntries feeds
 * buildConfigEntry, whose name'value^name'value string is the form parseCacheParams splits, and
 * commitAggregateEvent hands its pooled event to commitEvent, which offers it back. The four log
 * helpers throw until EventMessage has an instance, so that setup must run before any of them.
 */
@file:JvmName("WVCookieManager")

package android.taobao.windvane

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.taobao.windvane.cache.WVCacheManager
import android.taobao.windvane.cache.WVFileInfo
import android.taobao.windvane.connect.api.ApiRequest
import android.taobao.windvane.connect.api.IApiAdapter
import android.taobao.windvane.embed.EmbedViewDemo
import android.taobao.windvane.embed.Empty
import android.taobao.windvane.embed.WVEVManager
import android.taobao.windvane.file.NotEnoughSpace
import android.taobao.windvane.jsbridge.WVJsBridge
import android.taobao.windvane.jsbridge.WVPluginManager
import android.taobao.windvane.jsbridge.api.WVBase
import android.taobao.windvane.jsbridge.api.WVBluetooth
import android.taobao.windvane.jsbridge.api.WVBroadcastChannel
import android.taobao.windvane.jsbridge.api.WVCamera
import android.taobao.windvane.jsbridge.api.WVContacts
import android.taobao.windvane.jsbridge.api.WVCookie
import android.taobao.windvane.jsbridge.api.WVFile
import android.taobao.windvane.jsbridge.api.WVImage
import android.taobao.windvane.jsbridge.api.WVLocation
import android.taobao.windvane.jsbridge.api.WVMotion
import android.taobao.windvane.jsbridge.api.WVNativeDetector
import android.taobao.windvane.jsbridge.api.WVNetwork
import android.taobao.windvane.jsbridge.api.WVNotification
import android.taobao.windvane.jsbridge.api.WVPrefetch
import android.taobao.windvane.jsbridge.api.WVReporter
import android.taobao.windvane.jsbridge.api.WVScreen
import android.taobao.windvane.jsbridge.api.WVUI
import android.taobao.windvane.jsbridge.api.WVUIActionSheet
import android.taobao.windvane.jsbridge.api.WVUIDialog
import android.taobao.windvane.jsbridge.api.WVUIToast
import android.taobao.windvane.standardmodal.WVStandardEventCenter
import android.taobao.windvane.util.DigestUtils
import android.taobao.windvane.util.TaoLog
import android.util.Base64
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import anet.channel.util.ALog
import com.alibaba.analytics.core.config.h
import com.alibaba.analytics.core.config.j
import com.alibaba.analytics.core.model.LogField
import com.alibaba.analytics.core.store.LogStoreMgr
import com.alibaba.analytics.core.sync.i
import com.alibaba.analytics.utils.Logger
import com.alibaba.appmonitor.event.EventType
import com.alibaba.appmonitor.event.f
import com.alibaba.appmonitor.model.UTDimensionValueSet
import com.alibaba.appmonitor.pool.ReuseJSONArray
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.dolores.EventMessage
import com.alibaba.pictures.dolores.DoloresAsyncBuilder
import com.alibaba.pictures.dolores.business.AsyncResult
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.alibaba.pictures.share.common.share.ShareException
import com.alibaba.pictures.share.common.share.ShareServiceHolder
import com.alibaba.pictures.share.common.util.ShareLogger
import com.alibaba.pictures.share.common.util.ShareToast
import com.alibaba.responsive.R
import com.alibaba.responsive.widget.size.KrakenBundleChannel
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.alibaba.wireless.security.aopsdk.replace.android.view.Display
import com.youku.middlewareservice.provider.youku.mode.LargeFontModeProviderProxy
import com.youku.modeconfig.FontModeManager
import unnamed.BridgeJsonHelper
import unnamed.GridUtils
import unnamed.ResponsiveConfig
import unnamed.ResponsiveUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.BufferedReader
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.Properties
import java.util.StringTokenizer
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Only on API 26 is a translucent or floating activity kept at SCREEN_ORIENTATION_UNSPECIFIED
 * instead of the requested orientation, and an orientation of -1 skips that check entirely. The
 * translucency test reads the internal styleable Window array and calls
 * ActivityInfo.isTranslucentOrFloating by reflection; if any reflective step throws, the flag
 * stays false and the requested orientation is applied as usual.
 */
fun Activity.setOrientationCompat(orientation: Int) {
    if (orientation != -1 && Build.VERSION.SDK_INT == 26) {
        var isDialogOrTranslucent = false
        try {
            val styleableClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableClass.getField("Window")
            val windowValue = windowField.get(null) as IntArray
            val ta = obtainStyledAttributes(windowValue)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating", TypedArray::class.java
            )
            m.isAccessible = true
            // Invoked with a null receiver because the method is static; its Boolean result alone
            // decides whether the requested orientation is dropped.
            isDialogOrTranslucent = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isDialogOrTranslucent) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            return
        }
    }
    // If setting the orientation throws IllegalStateException, API 26 falls back to unspecified,
    // while every other version keeps whatever orientation was set before.
    try {
        requestedOrientation = orientation
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        if (Build.VERSION.SDK_INT == 26) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}

/**
 * Looks up a field declared on the target's own class first, then falls back to getField, which
 * also finds public fields inherited from superclasses. A non-public field declared on a
 * superclass is found by neither lookup, so the result is null.
 */
fun getFieldValue(target: Any, fieldName: String): Any? {
    val field = try {
        target.javaClass.getDeclaredField(fieldName)
    } catch (ex: Exception) {
        try {
            target.javaClass.getField(fieldName)
        } catch (ex2: Exception) {
            ex2.printStackTrace()
            return null
        }
    }
    try {
        // setAccessible lets private fields be read; field[target] is Kotlin's indexing form of
        // Field.get, so for a static field the target is ignored.
        field.isAccessible = true
        return field[target]
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Matches header names case-insensitively by scanning every entry, because a plain map get would
 * need the exact casing; the first matching name wins and only its first value is returned.
 * Example: key "content-length" finds the entry "Content-Length" -> ["42"] and returns "42". A
 * null header name in the map never matches, since the key here is known to be non-empty.
 */
fun getHeaderValue(headers: Map<String?, List<String>?>?, key: String?): String? {
    var results: List<String>? = null
    if (headers == null || headers.isEmpty() || key.isNullOrEmpty()) {
        return null
    }

    for ((key1, value) in headers) {
        if (key.equals(key1, ignoreCase = true)) {
            results = value
            break
        }
    }

    // An entry found with a null or empty value list yields null, the same result as no entry at
    // all.
    return if (!results.isNullOrEmpty()) results!![0] else null
}

/**
 * Unlike getHeaderValue, the X-Cache lookup is an exact-case map get, so a header stored as
 * "x-cache" is not seen. A value such as "hit from edge" upper-cases to "HIT FROM EDGE" and counts
 * as a hit; any exception gives false.
 */
fun isCacheHit(headers: Map<String?, List<String>?>?): Boolean {
    try {
        val results: List<String>? = headers?.get("X-Cache")
        if (results.isNullOrEmpty()) {
            return false
        }
        val head: String = results[0].uppercase(Locale.getDefault())
        return head.startsWith("HIT")
    } catch (e: Exception) {
        return false
    }
}

/**
 * Reads the first "s-rt" value by exact-case lookup; a missing header, an empty list or a
 * non-numeric value such as "12ms" all give 0.
 */
fun getServerResponseTime(headers: Map<String?, List<String>?>): Long {
    return try {
        val values: List<String>? = headers["s-rt"]
        if (values.isNullOrEmpty()) {
            0L
        } else values[0].toLong()
    } catch (e: NumberFormatException) {
        0L
    }
}

/**
 * A missing header, a non-numeric value or one too large for Int all yield 0, so a result of 0
 * cannot be told apart from an absent length.
 */
fun getContentLength(headers: Map<String?, List<String>?>?): Int {
    val results = getHeaderValue(headers, "Content-Length")
    return if (results != null) results.toIntOrNull() ?: 0 else 0
}

fun formatDottedLong(longValue: Long): String {
    val sb = StringBuilder(16)
    var divisor = 1000000000L
    var dummy = longValue
    do {
        val part = dummy / divisor
        sb.append(part)
        sb.append('.')
        dummy -= part * divisor
        divisor /= 1000
    } while (divisor > 0)
    // Drops the dot appended after the last group.
    sb.setLength(sb.length - 1)
    return sb.toString()
}

/**
 * Converts a wall-clock timestamp into the uptime clock by applying the current offset between the
 * two clocks. Example: uptime 5000, now 1,000,000 and input 999,000 give 5000 - 1,000,000 +
 * 999,000 = 4000, one second before the current uptime. Zero or negative input returns 0.
 */
fun toUptimeMillis(currentTimeMillis: Long): Long {
    return if (currentTimeMillis > 0) android.os.SystemClock.uptimeMillis() - System.currentTimeMillis() + currentTimeMillis else 0L
}

/**
 * Follows only 3xx codes other than 304, and only when the request's r() is true and its l() is
 * still below 10. Example: 302 with l() = 3 follows; 304 never does, nor does any code once l()
 * reaches 10.
 */
fun shouldFollowRedirect(requestInfo: anet.channel.request.b, statusCode: Int): Boolean {
    return requestInfo.r() && statusCode >= HttpURLConnection.HTTP_MULT_CHOICE && statusCode < HttpURLConnection.HTTP_BAD_REQUEST && statusCode != HttpURLConnection.HTTP_NOT_MODIFIED && requestInfo.l() < 10
}

/**
 * Reads length bytes starting at offset as an unsigned big-endian value; a negative argument or a
 * range past the end of the buffer returns 0. Example: bytes 0x01 0x02 with length 2 give 0x0102 =
 * 258.
 */
fun readIntFromBytes(buffer: ByteArray, offset: Int, length: Int): Int {
    var result = 0
    if (offset < 0 || length < 0 || buffer.size < offset + length) {
        return result
    }

    val data = ByteArray(length)
    var startPos = offset
    for (loop in 0 until length) {
        data[loop] = buffer[startPos++]
    }
    for (loop in 0 until length) {
        // Lengths above 4 skip every iteration, so the result stays 0; with length 4 a first byte
        // of 0x80 or more produces a negative Int.
        if (length <= 4) {
            val v = data[loop].toInt() and 0xFF
            val shift = (length - loop - 1) * 8
            result = result or (v shl shift)
        }
    }
    return result
}

fun isIpv4Address(input: String?): Boolean {
    if (input.isNullOrEmpty()) {
        return false
    }

    val chars = input.toCharArray()
    if (chars.size < 7 || chars.size > 15) {
        return false
    }

    var i = 0
    var digit = 0
    var intermediate = 0
    while (i < chars.size) {
        val c = chars[i]
        if (c >= '0' && c <= '9') {
            // The running value is checked after each digit, so a group fails the moment it
            // exceeds 255, without waiting for the next dot.
            intermediate = intermediate * 10 + (c - '0')
            if (intermediate > 255) {
                return false
            }
        } else if (c == '.') {
            digit++
            if (digit > 3) {
                return false
            }
            // Resets the group value so the next octet is accumulated from zero.
            intermediate = 0
        } else {
            return false
        }
        i++
    }
    return true
}

/**
 * Fills index 3 with the lowest byte and shifts right eight bits before each higher position,
 * giving the same big-endian layout as intToBytesBigEndian: 0x01020304 gives {1, 2, 3, 4}. For
 * negative input the remainder is negative, but toByte keeps its low eight bits, so -1 still gives
 * four 0xFF bytes.
 */
fun intToBytes(value: Int): ByteArray {
    val src = ByteArray(4)
    src[3] = (value % 256).toByte()
    var temp = value
    temp = temp shr 8
    src[2] = (temp % 256).toByte()
    temp = temp shr 8
    src[1] = (temp % 256).toByte()
    src[0] = (temp shr 8 % 256).toByte()
    return src
}

/**
 * Returns null for a null or empty URL without touching CookieManager; otherwise returns whatever
 * cookie string the WebView cookie store holds for that URL.
 */
fun getCookie2(url: String?): String? {
    return if (url.isNullOrEmpty()) {
        null
    } else CookieManager.getInstance().getCookie(url)
}

/**
 * Scans hex digits and colons in one pass, allowing at most seven colons, a single "::" and group
 * values up to 0xFFFF; any other character fails at once. The address is accepted only when it
 * contains a "::" or at least seven colons, as the full eight-group form does. Example: "fe80::1"
 * passes through its double colon, while "1:2:3" fails because it has neither.
 */
fun isIpv6Address(input: String?): Boolean {
    if (input.isNullOrEmpty()) {
        return false
    }

    val chars = input.toCharArray()
    var i = 0
    if (chars.size < 2) {
        return false
    }
    val tell = chars[0]
    var colons = 0
    var doubleColons = 0
    // A leading colon must be the start of "::"; both characters are consumed, counted as one
    // colon and as the one allowed double colon, and lastColon stays true so a third colon is
    // rejected.
    if (tell == ':') {
        if (chars[1] != ':') {
            return false
        }
        i += 2
        colons++
        doubleColons++
    }
    var intermediate = 0
    var lastColon = true
    while (i < chars.size) {
        val c = chars[i]
        val hexValue = Character.digit(c, 16)
        if (hexValue != -1) {
            // Shifting by four appends the hex digit, so "ffff" builds 65535 and "10000" fails at
            // 65536, while a padded group such as "0ffff" still passes because its value never
            // exceeds the limit.
            intermediate = intermediate shl 4
            intermediate += hexValue
            if (intermediate > 65535) {
                return false
            }
            lastColon = false
        } else if (c == ':') {
            colons++
            if (colons > 7) {
                return false
            }
            // A colon right after another colon forms "::", and a second such pair fails;
            // otherwise the colon ends a group and resets the group value.
            if (lastColon) {
                if (doubleColons != 0) {
                    return false
                }
                doubleColons++
            } else {
                intermediate = 0
                lastColon = true
            }
        } else {
            return false
        }
        i++
    }
    return doubleColons != 0 || colons >= 7
}

fun isValidHostname(hostname: String?): Boolean {
    if (hostname.isNullOrEmpty()) {
        return false
    }

    val chars = hostname.toCharArray()
    if (chars.isEmpty() || chars.size > 255) {
        return false
    }

    var letterFound = false
    for (c in chars) {
        if (c in 'A'..'Z' || c in 'a'..'z' || c == '*') {
            letterFound = true
        } else if (c !in '0'..'9' && c != '.' && c != '-') {
            return false
        }
    }

    return letterFound
}

/**
 * Copies each value list into a new ArrayList, so later changes to the result's lists do not reach
 * the caller's map, while the header strings themselves are shared. A null map returns null and an
 * empty one returns an immutable empty map.
 */
fun copyHeaders(headers: Map<String?, List<String>>?): Map<String?, List<String>>? {
    if (headers == null) {
        return null
    }

    if (headers.isEmpty()) {
        return emptyMap()
    }

    val result: MutableMap<String?, List<String>> = HashMap(headers.size)
    for ((key, value) in headers) {
        result[key] = ArrayList(value)
    }
    return result
}

/**
 * Calls android.os.SystemProperties.get(String) by reflection, passing the class object as a
 * receiver that a static method ignores. Any failure, including a missing class or method, leaves
 * the empty string as the result.
 */
fun getSystemProperty(key: String?): String {
    var value = ""
    try {
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getMethod("get", String::class.java)
        value = get.invoke(c, key) as String
    } catch (e: Exception) {
    }
    return value
}

/**
 * Keeps only entries whose key is a String and whose key and value are both non-empty after
 * objectToString. Example: a value stored as Integer 5 becomes "5", while a key mapped to "" is
 * dropped.
 */
fun propertiesToMap(properties: Properties?): Map<String?, String?>? {
    if (properties == null) {
        return null
    }

    val map: MutableMap<String?, String?> = HashMap()
    for (mapKey in properties.keys) {
        if (mapKey !is String) {
            continue
        }

        val keyString = objectToString(mapKey)
        val valueString = objectToString(properties[mapKey])

        if (keyString.isEmptyString() || valueString.isEmptyString()) {
            continue
        }
        map[keyString] = valueString
    }

    return map
}

/**
 * Finds a no-argument method declared on this class itself, not an inherited one, makes it
 * accessible and invokes it with a null receiver, so only static methods succeed. Any failure,
 * including an exception thrown by the method, prints the stack trace and returns null, which is
 * also what a void method returns.
 */
fun Class<*>.invokeStaticNoArgMethod(methodName: String): Any? {
    try {
        val method = this.getDeclaredMethod(methodName)
        method.isAccessible = true
        return method.invoke(null)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
    return null
}

/**
 * Overwrites the file at the path with the text using FileWriter's default charset. A null path or
 * any open or write failure returns false; a failure while closing is only logged and does not
 * change the true result. Closing the BufferedWriter already closes the FileWriter, so the second
 * close has no further effect.
 */
fun writeStringToFile(file: String?, value: String?): Boolean {
    var out: FileWriter? = null
    var bw: BufferedWriter? = null
    try {
        out = FileWriter(File(file))
        bw = BufferedWriter(out)
        bw.write(value)
        bw.flush()
    } catch (e: Exception) {
        Logger.h("", e)
        return false
    } finally {
        try {
            bw?.close()
        } catch (e: Exception) {
            Logger.h("", e)
        }
        try {
            out?.close()
        } catch (e: Exception) {
            Logger.h("", e)
        }
    }

    return true
}

/**
 * A null path returns false; otherwise writeBufferToFile does the work and may throw
 * NotEnoughSpace when storage is full.
 */
@Throws(NotEnoughSpace::class)
fun writeBufferToPath(filePath: String?, buffer: ByteBuffer): Boolean {
    return if (filePath == null) {
        false
    } else writeBufferToFile(File(filePath), buffer)
}

/**
 * A null path yields null; otherwise the file is read whole by readFileBytes.
 */
fun readFileBytesByPath(absolutePath: String?): ByteArray? {
    return if (absolutePath == null) {
        null
    } else readFileBytes(
        File(
            absolutePath
        )
    )
}

/**
 * Allocates one heap buffer sized from the channel's size and fills it with a single read; use
 * closes the channel even when reading fails. A missing file, or any exception while opening or
 * reading, returns null after logging.
 */
fun readFileBytes(file: File): ByteArray? {
    if (!file.exists()) {
        return null
    }
    return try {
        var data: ByteArray? = null
        FileInputStream(file).channel.use { fc ->
            val buffer = ByteBuffer.allocate(fc.size().toInt())
            fc.read(buffer)
            data = buffer.array()
        }
        data
    } catch (e: Exception) {
        TaoLog.r("FileAccesser", "read loacl file failed")
        null
    }
}

/**
 * Empties a directory depth-first: subdirectories are deleted with their contents, files one by
 * one, and each individual failure is ignored. The target itself is removed only when deleteSelf
 * is true, and the return value reports only that final delete, so with deleteSelf false the
 * result is false even if every child was removed.
 */
fun deleteFileOrDirectory(file: File?, deleteSelf: Boolean): Boolean {
    if (file == null || !file.exists()) {
        return false
    }

    if (file.isDirectory) {
        try {
            // listFiles can return null for an unreadable directory; assigning it to a non-null
            // array throws NullPointerException, which the catch below turns into skipping the
            // children.
            val children: Array<File> = file.listFiles()
            for (child in children) {
                if (child.isDirectory) {
                    deleteFileOrDirectory(child, true)
                } else {
                    try {
                        child.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    return if (deleteSelf) {
        try {
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    } else false
}

/**
 * Deletes the file, or the directory and everything under it, and reports whether the top-level
 * delete succeeded.
 */
fun deleteFile(file: File?): Boolean {
    return deleteFileOrDirectory(file, true)
}

/**
 * Creates missing parent directories and the file, writes the buffer from position 0 and forces it
 * to storage before returning true; a path without a parent returns false. Any failure deletes the
 * partly written file and returns false, except a message containing ENOSPC, which is rethrown as
 * NotEnoughSpace before the delete and so leaves the file in place.
 */
@Throws(NotEnoughSpace::class)
fun writeBufferToFile(file: File, buffer: ByteBuffer): Boolean {
    var fos: FileOutputStream? = null
    var fc: FileChannel? = null
    try {
        if (!file.exists()) {
            val parentFile = file.parentFile ?: return false
            parentFile.mkdirs()
            file.createNewFile()
        }
        fos = FileOutputStream(file)
        fc = fos.channel
        (buffer as Buffer).position(0)
        fc.write(buffer)
        fc.force(true)
    } catch (e: Exception) {
        val errorMessage = e.message
        if (errorMessage != null && errorMessage.contains("ENOSPC")) {
            throw NotEnoughSpace("not enouth space in flash")
        }
        file.delete()
        e.printStackTrace()
        return false
    } finally {
        try {
            if (fos != null) {
                fos.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            if (fc != null) {
                fc.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return true
}

/**
 * The same reflective call as invokeStaticNoArgMethod but on an instance: only methods declared by
 * the target's own runtime class are found, so an inherited method yields null.
 */
fun invokeNoArgMethod(target: Any, methodName: String): Any? {
    return try {
        val method = target.javaClass.getDeclaredMethod(methodName)
        method.isAccessible = true
        method.invoke(target)
    } catch (ex: Throwable) {
        ex.printStackTrace()
        null
    }
}

/**
 * Fills a new DisplayMetrics from the activity's default display through the Display wrapper's
 * static getMetrics rather than through the display object itself.
 */
fun getDisplayMetrics2(activity: Activity): android.util.DisplayMetrics {
    val displayMetrics = android.util.DisplayMetrics()
    Display.getMetrics(activity.windowManager.defaultDisplay, displayMetrics)
    return displayMetrics
}

/**
 * Reads from the "ut_setting" preferences opened with MODE_MULTI_PROCESS, which makes the file be
 * checked for changes by other processes; a null context or a missing key gives null.
 */
fun getUtSettingValue(context: Context?, key: String?): String? {
    if (context == null) {
        return null
    }

    val preferences = context.getSharedPreferences("ut_setting", Context.MODE_MULTI_PROCESS)
    if (preferences != null) {
        return preferences.getString(key, null)
    }

    return null
}

/**
 * Writes with apply, so the value is visible in memory at once but reaches disk asynchronously; a
 * null value given to putString removes the key.
 */
fun putUtSettingValue(context: Context?, key: String?, value: String?) {
    if (context == null) {
        return
    }

    val preferences = context.getSharedPreferences("ut_setting", Context.MODE_MULTI_PROCESS)
    if (preferences != null) {
        val edit = preferences.edit()
        if (edit != null) {
            edit.putString(key, value)
            edit.apply()
        }
    }
}

/**
 * Returns a new array holding length bytes from offset, or null when the buffer is null or the
 * range falls outside it. Example: offset 2 and length 3 on a 5-byte array copy indices 2 to 4,
 * while offset 3 and length 3 return null because 6 > 5; a length of 0 gives an empty array.
 */
fun copyByteRange(buffer: ByteArray?, offset: Int, length: Int): ByteArray? {
    if (buffer == null || offset < 0 || length < 0 || buffer.size < offset + length) {
        return null
    }

    val data = ByteArray(length)
    var startPos = offset
    var loop = 0
    while (loop < length) {
        data[loop] = buffer[startPos++]
        loop++
    }
    return data
}

/**
 * Null and empty input are returned unchanged, without a gzip header, so an empty array passed
 * through gzipDecompress afterwards gives null. The input size is used as the deflater's buffer
 * size, finish writes the gzip trailer, and the bytes are taken from bout only after use has
 * closed the stream.
 */
fun gzipCompress(buffer: ByteArray?): ByteArray? {
    if (buffer == null || buffer.isEmpty()) {
        return buffer
    }

    return try {
        val bout = ByteArrayOutputStream()
        val gzip = GZIPOutputStream(bout, buffer.size)
        gzip.use {
            it.write(buffer)
            it.finish()
        }

        bout.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Inflates in 1024-byte reads until the end of the stream and returns all collected bytes; a null
 * buffer, data without a gzip header or a corrupt stream all end in the catch and give null.
 */
fun gzipDecompress(buffer: ByteArray?): ByteArray? {
    return try {
        var decrypted: ByteArray? = null
        GZIPInputStream(ByteArrayInputStream(buffer)).use { gzip ->
            val bout = ByteArrayOutputStream()
            var c = 1024
            val temp = ByteArray(1024)
            while (gzip.read(temp, 0, 1024).also { c = it } != -1) {
                bout.write(temp, 0, c)
            }
            bout.flush()
            decrypted = bout.toByteArray()
        }
        decrypted
    } catch (e: Exception) {
        null
    }
}

/**
 * Keeps only the low 16 bits, high byte first: 0x1234 gives {0x12, 0x34}, and 70000 (0x11170)
 * gives {0x11, 0x70}.
 */
fun shortToBytes(value: Int): ByteArray {
    return byteArrayOf(
        (value shr 8 and 0xff).toByte(),
        (value and 0xff).toByte()
    )
}

/**
 * Big-endian order: 0x01020304 gives {1, 2, 3, 4}, and a negative value keeps its two's-complement
 * bytes, so -1 gives four 0xFF bytes.
 */
fun intToBytesBigEndian(value: Int): ByteArray {
    return byteArrayOf(
        (value shr 24 and 0xff).toByte(),
        (value shr 16 and 0xff).toByte(),
        (value shr 8 and 0xff).toByte(),
        (value and 0xff).toByte()
    )
}

/**
 * Null, "" and strings made only of whitespace count as blank; the test uses
 * Character.isWhitespace, which does not treat a non-breaking space as whitespace, so such a
 * string is not blank here.
 */
fun String?.isBlank(): Boolean {
    return this == null || this.all { Character.isWhitespace(it) }
}

/**
 * Only null and "" count as empty; a string of spaces is not empty here, unlike with isBlank
 * above.
 */
fun String?.isEmptyString(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * Reads heightPixels through the DisplayMetrics wrapper from Resources.getSystem(), so no Context
 * is needed.
 */
fun getScreenHeight(): Int {
    return DisplayMetrics.getheightPixels(Resources.getSystem().displayMetrics)
}

/**
 * Strips exactly one MutableContextWrapper layer; any other context, including other
 * ContextWrapper subclasses, is returned unchanged, and a wrapper whose base is again a
 * MutableContextWrapper yields that inner wrapper.
 */
fun Context?.unwrapContext(): Context? {
    if (this == null) {
        return null
    }

    if (this is MutableContextWrapper) {
        return this.baseContext
    }

    return this
}

/**
 * Applies the String.hashCode formula, hash = hash * 31 + char code, with Int overflow wrapping
 * the same way. Example: "ab" gives 97 * 31 + 98 = 3105, equal to "ab".hashCode().
 */
fun javaStringHash(string: String): Int {
    var hash = 0
    var i = 0
    while (i < string.length) {
        hash = hash * 31 + string[i].code
        i++
    }
    return hash
}

/**
 * Builds a WVFileInfo whose c is DigestUtils.o of a local URL embedding the current time, passes
 * it with a one-byte array to the cache manager's g, then writes the bitmap as quality-100 JPEG
 * into the file named c inside the directory b(true) returns. Returns the timestamp placed in the
 * URL, or 0 when compression or writing fails.
 */
@Throws(IOException::class)
fun saveBitmapToCache(bitmap: Bitmap?): Long {
    val currentTimeMillis = System.currentTimeMillis()
    val urlKey = "//127.0.0.1/wvcache/photo.jpg?_wvcrc=1&t=$currentTimeMillis"
    val fileInfo = WVFileInfo()
    fileInfo.c = DigestUtils.o(urlKey)
    fileInfo.d = "image/jpeg"
    // Field a is set to now plus 2,592,000,000 ms, which is thirty days ahead.
    fileInfo.a = System.currentTimeMillis() + 2592000000L
    val data = byteArrayOf(0)
    WVCacheManager.c().g(fileInfo, data)
    val cache = WVCacheManager.c().b(true)
    val file = File(cache, fileInfo.c)
    var fos: OutputStream? = null
    try {
        fos = FileOutputStream(file)
        // A null bitmap throws NullPointerException at the !!, which the first catch turns into a
        // return of 0.
        if (!bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
            fos.close()
            return 0L
        }
    } catch (e: Exception) {
        fos?.close()
        return 0L
    } catch (e: Throwable) {
        fos?.close()
        throw e
    }
    fos?.close()
    return currentTimeMillis
}

/**
 * Reverses the characters first and then maps both '-' and '*' to ':'. Example: "c-b*a" reverses
 * to "a*b-c" and becomes "a:b:c".
 */
fun String.reverseAndReplace(): String {
    return StringBuilder(this)
        .reverse()
        .toString()
        .replace('-', ':')
        .replace('*', ':')
}

/**
 * Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at density 2.75
 * gives 27.5 + 0.5 = 28. System metrics are used, so no Context is needed.
 */
fun dpToPx(dp: Float): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (metrics.density * dp + 0.5f).toInt()
}

/**
 * Returns 1 px, not 0, when there is no context or it has no resources; otherwise rounds like
 * dpToPx with the context's own density.
 */
fun dpToPxWithContext(context: Context?, dp: Float): Int {
    if (context == null || context.resources == null) {
        return 1
    }

    val metrics = context.resources.displayMetrics
    return (metrics.density * dp + 0.5f).toInt()
}

/**
 * Goes through each float's decimal string, so 0.1f stays 0.1 instead of its binary expansion,
 * then truncates to accountLenth decimal places. Example: 10 / 3 with 2 places gives 3.33, and 2 /
 * 3 gives 0.66, not 0.67. Dividing by zero throws ArithmeticException.
 */
fun divideFloat(num1: Float, num2: Float, accountLenth: Int): Float {
    val b1 = BigDecimal(num1.toString())
    val b2 = BigDecimal(num2.toString())
    return b1.divide(b2, accountLenth, BigDecimal.ROUND_DOWN).toFloat()
}

/**
 * Skips null keys, URL-encodes keys and values with the given charset name and writes a null value
 * as empty. URLEncoder turns spaces into '+' and a literal '+' into %2B, so replacing '+' in
 * values only affects spaces, while keys keep '+'. Example: {q="a b"} gives "q=a%20b". An
 * unsupported charset name is logged and the text built so far is returned.
 */
fun Map<String?, String?>?.buildQueryString(encode: String): String {
    if (this == null || this.isEmpty()) {
        return ""
    }

    val query = StringBuilder(64)
    try {
        val entries: Set<Map.Entry<String?, String?>> = this.entries
        for ((key, value) in entries) {
            if (key == null) {
                continue
            }
            query
                .append(URLEncoder.encode(key, encode))
                .append("=")
                .append((if (value != null) URLEncoder.encode(value, encode).replace("\\+".toRegex(), "%20") else ""))
                .append("&")
        }
        // Removes the '&' after the last pair; when every key was null nothing was appended and
        // the result stays empty.
        if (query.isNotEmpty()) {
            query.deleteCharAt(query.length - 1)
        }
    } catch (e: UnsupportedEncodingException) {
        ALog.c("Request", "format params failed", null, e)
    }

    return query.toString()
}

/**
 * Before Android 10, or when the path's directory contains the app's package name, the file is
 * decoded directly from the path. Otherwise the image is read through the content resolver: a path
 * that is not a content URI is first looked up in MediaStore by its DATA column. Returns null when
 * no row matches, opening fails or decoding fails.
 */
fun loadBitmapFromPath(context: Context?, path: String?): Bitmap? {
    if (context == null || path.isNullOrEmpty()) {
        return null
    }

    var bitmap: Bitmap? = null
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
        path.substring(0, path.lastIndexOf("/")).contains(context.packageName)
    ) {
        bitmap = BitmapFactory.decodeFile(path, null)
    } else {
        var imageUri: Uri? = Uri.parse(path)
        var fileDescriptor: FileDescriptor? = null
        if (imageUri?.scheme != "content") {
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=? ", arrayOf(path), null
            )
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                cursor.close()
                imageUri = Uri.withAppendedPath(
                    Uri.parse("content://media/external/images/media"),
                    "" + id
                )
            } else {
                cursor?.close()
                imageUri = null
            }
        }
        if (imageUri != null) {
            try {
                val parcelFileDescriptor =
                    context.contentResolver.openFileDescriptor(imageUri, "r")
                // The descriptor is opened read-only and closed right after decoding; an
                // IOException from opening is printed and leaves the result null.
                if (parcelFileDescriptor != null) {
                    fileDescriptor = parcelFileDescriptor.fileDescriptor
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, null)
                    parcelFileDescriptor.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return bitmap
}

/**
 * Calls WVJsBridge.e().f() first, then registers each bridge plugin class under a string name, and
 * finally two embed view classes with WVEVManager. Several names differ from their classes: "Base"
 * maps to WVBase, "WVBroadcast" to WVBroadcastChannel and "Prefetch" to WVPrefetch.
 */
fun registerWVPlugins() {
    WVJsBridge.e().f()
    WVPluginManager.d("Base", WVBase::class.java, true)
    WVPluginManager.d("WVLocation", WVLocation::class.java, true)
    WVPluginManager.d("WVMotion", WVMotion::class.java, true)
    WVPluginManager.d("WVCookie", WVCookie::class.java, true)
    WVPluginManager.d("WVCamera", WVCamera::class.java, true)
    WVPluginManager.d("WVUI", WVUI::class.java, true)
    WVPluginManager.d("WVNotification", WVNotification::class.java, true)
    WVPluginManager.d("WVNetwork", WVNetwork::class.java, true)
    WVPluginManager.d("WVUIToast", WVUIToast::class.java, true)
    WVPluginManager.d("WVUIDialog", WVUIDialog::class.java, true)
    WVPluginManager.d("WVUIActionSheet", WVUIActionSheet::class.java, true)
    WVPluginManager.d("WVContacts", WVContacts::class.java, true)
    WVPluginManager.d("WVReporter", WVReporter::class.java, true)
    WVPluginManager.d("WVStandardEventCenter", WVStandardEventCenter::class.java, true)
    WVPluginManager.d("WVFile", WVFile::class.java, true)
    WVPluginManager.d("WVScreen", WVScreen::class.java, true)
    WVPluginManager.d("WVNativeDetector", WVNativeDetector::class.java, true)
    WVPluginManager.d("WVBluetooth", WVBluetooth::class.java, true)
    WVPluginManager.d("WVBroadcast", WVBroadcastChannel::class.java, true)
    WVPluginManager.d("Prefetch", WVPrefetch::class.java, true)
    WVPluginManager.d("WVImage", WVImage::class.java, true)
    WVEVManager.c("demo", EmbedViewDemo::class.java, true)
    WVEVManager.c("empty", Empty::class.java, true)
}

/**
 * Null is rejected here; any other string is judged by BridgeJsonHelper.isValid.
 */
fun String?.isValidString(): Boolean {
    if (this == null) {
        return false
    }
    return BridgeJsonHelper.isValid(this)
}

/**
 * Parses the format buildConfigEntry writes: entries split on '^', each split at the apostrophe
 * into name and value. Example: "a'1^b" gives {a=1, b=null}, and "a'1'2" gives a=1 because only
 * the first two parts are read. StringTokenizer skips empty tokens, so the "b'" that
 * buildConfigEntry writes for a null value reads back as b=null. A repeated name overwrites the
 * earlier value.
 */
fun String.parseCacheParams(): Map<String, String?> {
    val cacheParams: MutableMap<String, String?> =
        HashMap()
    val paramTokenizer = StringTokenizer(this, "^")
    while (paramTokenizer.hasMoreTokens()) {
        val entryTokenizer = StringTokenizer(paramTokenizer.nextToken(), "'")
        val name = entryTokenizer.nextToken()
        val value: String? = if (entryTokenizer.hasMoreTokens()) {
            entryTokenizer.nextToken()
        } else {
            null
        }
        cacheParams[name] = value
    }
    return cacheParams
}

fun isSamsungGT95(): Boolean {
    val model = com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMODEL()
    if (model != null && model.contains("GT-I95")) {
        val manufacturer = com.alibaba.wireless.security.aopsdk.replace.android.os.Build.getMANUFACTURER()
        // The device match has no effect: the result is always false.
        if (manufacturer != null && manufacturer == "samsung") {
        }
    }
    return false
}

/**
 * True on API 29 and above, and also on an earlier build whose codename is a single letter from Q
 * to Z; a release build reports the codename "REL", which fails the length check.
 */
fun isDevelopmentSdk(): Boolean {
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            Build.VERSION.CODENAME.let { codename -> codename.length == 1 && codename[0] in 'Q'..'Z' })
}

fun String?.isNotBlank(): Boolean {
  return !this.isBlank()
}

/**
 * Accepts only an optional minus sign followed by digits, treats the value as cents and divides by
 * 100 exactly; "1.5" or "+3" throw. Example: "12345" gives "123.45", "-5" gives "-0.05", and "100"
 * gives "1" because both operands have scale 0. Digits beyond Long range pass the regex but make
 * toLong throw NumberFormatException.
 */
@Throws(Exception::class)
fun formatCurrencyCents(price: String): String {
  if (!price.matches("\\-?[0-9]+".toRegex())) {
    throw Exception("金额格式有误")
  }
  val _price = java.math.BigDecimal.valueOf(price.toLong())
  val result = _price.divide(java.math.BigDecimal(100))
  return result.toString()
}

fun extractHost(url: String?): String? {
    if (url.isNullOrEmpty()) return null

    var targetUrl = url
    val index = url.indexOf("?")
    if (index != -1) {
        targetUrl = url.substring(0, index)
    }

    if (targetUrl.startsWith("//")) {
        targetUrl = "http:$targetUrl"
    } else if (!targetUrl.contains("://")) {
        targetUrl = "http://$targetUrl"
    }

    val uri = Uri.parse(targetUrl) ?: return null

    return uri.host
}

/**
 * Turns cookie acceptance on for the app's WebViews if it was off, then stores the cookie for the
 * URL; an empty URL or a null cookie does nothing.
 */
fun setCookieIfAllowed(serverUrl: String?, cookie: String?) {
  // cookie不允许为null
  if (!serverUrl.isNullOrEmpty() && cookie != null) {
    val cm = CookieManager.getInstance()
    if (!cm.acceptCookie()) {
      cm.setAcceptCookie(true)
    }
    cm.setCookie(serverUrl, cookie)
  }
}

/**
 * Maps null to ""; toString on a String returns the same string.
 */
private fun String?.toStringSafe(): String {
    return this?.toString() ?: ""
}

/**
 * Joins entries as key=value separated by commas in the map's iteration order, printing null keys
 * or values as empty text. Example: {a=1, b=null} gives "a=1,b=", and an empty map gives "". Keys
 * and values are not escaped, so a value containing ',' or '=' cannot be split back unambiguously.
 */
fun formatMapAsString(map: Map<String?, String?>?): String? {
    if(map == null){
        return null
    }
    val sb = StringBuffer()
    var isFirst = true
    for(cur in map.keys){
        val value = map[cur].toStringSafe()
        val key = cur.toStringSafe()
        if(isFirst) {
            sb.append("$key=$value")
            isFirst = false
        }else{
            sb.append(",")
            sb.append("$key=$value")
        }
    }
    return sb.toString()
}

/**
 * Derives the record's priority and routing from reserved keys, removing them from the caller's
 * map, then stores the record with LogStoreMgr. Priority comes from "_priority" or defaults to
 * "3"; event ids 2201 and 2202 get "4" when none is given, and a non-empty result of the
 * logbuilder's d.b().a(eventId) replaces either. A "_sls" key of any value makes the store's i()
 * run right after d().
 */
fun reportLogEvent(map: MutableMap<String, String>?) {
    Logger.d()
    if(map == null){
        return
    }
    val eventId = map[LogField.EVENTID.toString()]
    if(!map.containsKey("_priority") && (("2201".equals(eventId, ignoreCase = true)||"2202".equals(eventId, ignoreCase = true)))){
        map.put("_priority", "4")
    }
    // remove returns the stored value, so an explicit "_priority" entry both sets the priority and
    // is taken out of the map before the record is built.
    var priority: String? = if (map.containsKey("_priority")) map.remove("_priority") else "3"
    val topic = com.alibaba.analytics.core.logbuilder.d.b().a(eventId)
    if (!topic.isNullOrEmpty()) {
        priority = topic
    }
    var sls = false
    if (map.containsKey("_sls")) {
        map.remove("_sls")
        sls = true
    }
    // The topic id is computed only when j.g().j() is true; a positive id is set on the record
    // with d, and the record is also passed to i.d().c in addition to the normal store below.
    val topicId = if (j.g().j()) {
        j.g().h(map)
    } else 0
    val logRecord = com.alibaba.analytics.core.model.a_2(priority, null, eventId, map)
    if(topicId > 0) {
        Logger.f("","topicId",topicId)
        logRecord.d(topicId)
        i.d().c(logRecord)
    }
    if (sls) {
        val logStore = LogStoreMgr.g()
        logStore.d(logRecord)
        logStore.i()
    } else {
        LogStoreMgr.g().d(logRecord)
    }
}

/**
 * Reports a failed share to up to three places: a toast for ShareChannel.WEIBO with code 1003, the
 * registered share action listener, and the share monitor with status 2 and the exception's status
 * message. The listener is called even for a null channel, while the monitor is skipped in that
 * case; a separate ShareException is built for each of the two.
 */
fun onShareException(platform: ShareChannel?, errorCode: Int) {
    ShareLogger.d("CallBackUtils", "onException:$errorCode")

    val shareService = ShareServiceHolder.shareService
    if (platform == ShareChannel.WEIBO
        && errorCode == 1003
    ) {
        val msg: String = ShareManager.application
            .getString(com.alibaba.pictures.share.R.string.share_fail)
        ShareToast.show(msg)
    }
    shareService.getShareActionListener()?.onException(
        platform,
        ShareException(errorCode)
    )
    if (platform != null) {
      ShareManager.config
          .getShareMonitor()
          ?.shareResult(
              platform,
              2,
              ShareException(errorCode).statusMsg
          )
    }
}

/**
 * Mirrors onShareException for success: the listener's onComplete receives the channel even when
 * it is null, and only a non-null channel is reported to the monitor with status 1 and "Success".
 */
fun onShareSuccess(platform: ShareChannel?) {
    ShareLogger.d("CallBackUtils", "onSuccess")
    val shareService = ShareServiceHolder.shareService
    shareService.getShareActionListener()?.onComplete(platform)
    if (platform != null) {
      ShareManager.config
          .getShareMonitor()
          ?.shareResult(platform, 1, "Success")
    }
}

/**
 * Creates a new adapter through its public no-argument constructor on every call and lets it build
 * the URL. Instantiation and access failures are printed and give "", not null, while an exception
 * thrown by formatUrl itself propagates.
 */
fun formatApiUrl(request: ApiRequest, adapterClass: Class<out IApiAdapter>): String? {
    try {
        return adapterClass.newInstance().formatUrl(request)
    } catch (e: InstantiationException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * The same as formatApiUrl but for the request body; each call makes its own adapter, so the URL
 * and body calls share no adapter state.
 */
fun formatApiBody(request: ApiRequest, adapterClass: Class<out IApiAdapter>): String? {
    try {
        return adapterClass.newInstance().formatBody(request)
    } catch (e: InstantiationException) {
        e.printStackTrace()
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    }
    return ""
}

// Returns the value after the first colon of the first line of /proc/cpuinfo.
fun getCpuInfo(): String {
    // line holds the last line read; it is null when the file cannot be opened or when the scan
    // reaches the end without a matching line, and "" is then returned.
    var line: String? = null
    try {
        val reader = FileReader("/proc/cpuinfo")
        try {
            val bufferedReader = BufferedReader(reader, 1024)
            line = bufferedReader.readLine()
            // A file that opens with a processor index line names the cpu in a later "model name" or "Hardware" line
            if (line != null && line.startsWith("processor")) {
                while (line != null && !line.startsWith("model name") && !line.startsWith("Hardware")) {
                    line = bufferedReader.readLine()
                }
            }
            // If readLine throws, line keeps the last value read and that value is still parsed
            // below.
            bufferedReader.close()
            reader.close()
        } catch (e: IOException) {
            Log.e("SystemUtils", "Could not read from file /proc/cpuinfo :" + e.toString())
        }
    } catch (e: Exception) {
        Log.e(
            "SystemUtils",
            BridgeJsonHelper.newBuilder("BaseParameter-Could not open file /proc/cpuinfo :").append(e.toString()).toString()
        )
    }
    if (line != null) {
        // Takes the text after the first ':' and trims spaces and control characters: "model name
        // : Foo" gives "Foo". A line without ':' is returned whole, trimmed, since indexOf gives
        // -1 and substring starts at 0.
        return line.substring(line.indexOf(':') + 1).trim { it <= ' ' }
    }
    return ""
}

// Computes the item width and height for the given layout type and stores them with the window size.
fun calculateItemSize(
    context: Context?,
    layoutType: Int,
    itemWidth: Int,
    itemHeight: Int,
    padding: Int,
    spacing: Int,
    ratio: String?,
    reuse: KrakenBundleChannel?,
    windowWidth: Int,
    windowHeight: Int
): KrakenBundleChannel {
    var width = itemWidth
    var height = itemHeight
    var screenWidth = windowWidth
    var screenHeight = windowHeight
    // An activity's measured decor view size overrides the passed window size; a view not yet
    // measured reports 0, which falls through to the ResponsiveUtils values below.
    if (context is Activity) {
        if (context.window != null && context.window.decorView != null) {
            screenWidth = context.window.decorView.measuredWidth
            screenHeight = context.window.decorView.measuredHeight
        }
    }
    if (screenWidth == 0) {
        screenWidth = ResponsiveUtils.getWindowWidth(context)
    }
    if (screenHeight == 0) {
        screenHeight = ResponsiveUtils.getWindowHeight(context)
    }
    // Reuses the caller's KrakenBundleChannel when one is given, so the returned object may be the
    // passed instance with its old values overwritten.
    val size = reuse ?: KrakenBundleChannel()
    // Type 31 fits 4.5 items across: on a normal screen the shorter side minus padding and four
    // spacings is divided by 4.5, e.g. (1080 - 32 - 4 * 8) / 4.5 = 225; on a large screen
    // GridUtils.getColumnCount(context, 4) columns plus half an item divide the width after
    // padding and column spacings.
    if (layoutType == 31) {
        if (!ResponsiveUtils.isLargeScreen(context)) {
            width = ((Math.min(screenWidth, screenHeight) - padding - spacing * 4) / 4.5f).toInt()
        } else {
            val columns = GridUtils.getColumnCount(context, 4)
            width = ((screenWidth - padding - columns * spacing) / (columns + 0.5f)).toInt()
        }
    } else {
        // Layout types not listed keep the passed itemWidth and itemHeight, and types 12, 13, 16
        // and 22, like 31, change only the width.
        when (layoutType) {
            // Type 11 uses the width less padding on both sides, except on large screens wider
            // than 400 dp, where the screen width is divided by widthDp / 400 capped at 3: 800 dp
            // gives width / 2, 1600 dp gives width / 3. Height is
            // BridgeJsonHelper.scaleByRatio(width, 176, 351).
            11 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    val widthDp = ResponsiveConfig.getInstance().getScreenWidthDp(context)
                    GridUtils.getInstance()
                    if (widthDp > 400) {
                        GridUtils.getInstance()
                        val scale = widthDp.toFloat() / 400
                        width = (screenWidth / (if (scale > 3.0f) 3.0f else scale)).toInt()
                    } else {
                        width = screenWidth - padding * 2
                    }
                } else {
                    width = screenWidth - padding * 2
                }
                height = BridgeJsonHelper.scaleByRatio(width, 176.0f, 351.0f)
            }
            // Type 12 passes the screen width through scaleByRatio with 268 and 375 on normal
            // screens; on large screens it computes width * 268 / 375 divided by the column count
            // and rounds: 2000 px with 2 columns gives 1429.33 / 2 = 714.67, so 715.
            12 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    width = Math.round(screenWidth * 268.0f / 375.0f / GridUtils.getColumnCount(context, 1))
                } else {
                    width = BridgeJsonHelper.scaleByRatio(screenWidth, 268.0f, 375.0f)
                }
            }
            // Type 13 changes the width only on large screens, sharing the width after side
            // padding and inter-column gaps equally: 2000 px, padding 24, spacing 16 and 3 columns
            // give (2000 - 48 - 32) / 3 = 640.
            13 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    val columns = GridUtils.getColumnCount(context, 1)
                    width = (screenWidth - padding * 2 - (columns - 1) * spacing) / columns
                }
            }
            // Type 14 follows type 11 but without the cap of 3, and its height is
            // scaleByRatio(width, 130, 351).
            14 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    val widthDp = ResponsiveConfig.getInstance().getScreenWidthDp(context)
                    GridUtils.getInstance()
                    if (widthDp > 400) {
                        GridUtils.getInstance()
                        width = (screenWidth / (widthDp.toFloat() / 400)).toInt()
                    } else {
                        width = screenWidth - padding * 2
                    }
                } else {
                    width = screenWidth - padding * 2
                }
                height = BridgeJsonHelper.scaleByRatio(width, 130.0f, 351.0f)
            }
            // Type 15 follows type 14 except that the width ignores padding wherever the scale
            // branch is not taken, and its height uses 176 and 351.
            15 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    val widthDp = ResponsiveConfig.getInstance().getScreenWidthDp(context)
                    GridUtils.getInstance()
                    if (widthDp > 400) {
                        GridUtils.getInstance()
                        width = (screenWidth / (widthDp.toFloat() / 400)).toInt()
                    } else {
                        width = screenWidth
                    }
                } else {
                    width = screenWidth
                }
                height = BridgeJsonHelper.scaleByRatio(width, 176.0f, 351.0f)
            }
            // Type 16 matches type 12 on normal screens; on large screens the per-column width is
            // multiplied by 1.2 before rounding.
            16 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    width = Math.round(screenWidth * 268.0f / 375.0f / GridUtils.getColumnCount(context, 1) * 1.2f)
                } else {
                    width = BridgeJsonHelper.scaleByRatio(screenWidth, 268.0f, 375.0f)
                }
            }
            // Type 21 splits the width into GridUtils.getColumnCount(context, 2) columns and adds
            // a fixed 77 dp to the media height. A ratio "w:h" gives height = h * width / w +
            // extra, otherwise 16:9 is used: width 500, ratio "4:3" and an extra of 231 px give
            // 375 + 231 = 606. A ratio that does not split into exactly two parts leaves the
            // passed height.
            21 -> {
                val columns = GridUtils.getColumnCount(context, 2)
                width = (screenWidth - padding * 2 - (columns - 1) * spacing) / columns
                val extraHeight = ResponsiveUtils.dp2px(context, 77.0f)
                if (!ratio.isNullOrEmpty()) {
                    val parts = ratio.split(":").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2) {
                        val ratioWidth = parts[0].toInt()
                        height = Math.round(parts[1].toInt() * width * 1.0f / ratioWidth + extraHeight)
                    }
                } else {
                    height = Math.round(width * 9 * 1.0f / 16.0f + extraHeight)
                }
            }
            // Type 22 on normal screens fits three items, or 2.2 when the large-font provider
            // reports that the layout must change, across the shorter screen side after side
            // padding and two gaps.
            22 -> {
                if (ResponsiveUtils.isLargeScreen(context)) {
                    val columns = GridUtils.getColumnCount(context, 3)
                    width = (screenWidth - padding * 2 - (columns - 1) * spacing) / columns
                } else {
                    val needChangeLayout = LargeFontModeProviderProxy.isNeedChangeLayout()
                    width = ((Math.min(screenWidth, screenHeight) - padding * 2 - spacing * 2) /
                            (if (needChangeLayout) 2.2f else 3.0f)).toInt()
                }
            }
            // Type 23 starts from a three-across base like type 22, except that normal screens use
            // the full screen width rather than the shorter side; width is then scaleByRatio(base,
            // 90, 102) and height scaleByRatio(width, 4, 3).
            23 -> {
                val baseWidth = if (ResponsiveUtils.isLargeScreen(context)) {
                    val columns = GridUtils.getColumnCount(context, 3)
                    (screenWidth - padding * 2 - (columns - 1) * spacing) / columns
                } else {
                    ((screenWidth - padding * 2 - spacing * 2) /
                            (if (!LargeFontModeProviderProxy.isNeedChangeLayout()) 3.0f else 2.2f)).toInt()
                }
                width = BridgeJsonHelper.scaleByRatio(baseWidth, 90.0f, 102.0f)
                height = BridgeJsonHelper.scaleByRatio(width, 4.0f, 3.0f)
            }
            // Type 24 is type 21 without the extra height, and falls back to scaleByRatio(width,
            // 4, 3) when no ratio is given.
            24 -> {
                val columns = GridUtils.getColumnCount(context, 2)
                width = (screenWidth - padding * 2 - (columns - 1) * spacing) / columns
                if (!ratio.isNullOrEmpty()) {
                    val parts = ratio.split(":").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2) {
                        val ratioWidth = parts[0].toInt()
                        height = Math.round(parts[1].toInt() * width * 1.0f / ratioWidth)
                    }
                } else {
                    height = BridgeJsonHelper.scaleByRatio(width, 4.0f, 3.0f)
                }
            }
            // Type 25 adds the l2s5_bottom_height dimension, multiplied by FontModeManager's icon
            // scale when a layout change is needed, below the ratio-derived or 16:9 media height;
            // a null context throws here because of the !!.
            25 -> {
                val columns = GridUtils.getColumnCount(context, 2)
                width = (screenWidth - padding * 2 - (columns - 1) * spacing) / columns
                var bottomHeight = context!!.resources.getDimensionPixelSize(R.dimen.l2s5_bottom_height)
                if (FontModeManager.getInstance().isNeedChangeLayout()) {
                    bottomHeight = (bottomHeight * FontModeManager.getInstance().getIconScale()).toInt()
                }
                if (!ratio.isNullOrEmpty()) {
                    val parts = ratio.split(":").dropLastWhile { it.isEmpty() }
                    if (parts.size == 2) {
                        val ratioWidth = parts[0].toInt()
                        height = Math.round(parts[1].toInt() * width * 1.0f / ratioWidth + bottomHeight)
                    }
                } else {
                    height = Math.round(width * 9 * 1.0f / 16.0f + bottomHeight)
                }
            }
            else -> {
            }
        }
    }
    // The stored screen size is the one actually used, after the decor-view and ResponsiveUtils
    // fallbacks.
    size.setWidth(width)
    size.setHeight(height)
    size.setScreenWidth(screenWidth)
    size.setScreenHeight(screenHeight)
    return size
}

/**
 * Builds and executes at once with nothing bound; the two overloads below bind a Context or a
 * ViewModel to the builder before execute, which must come last.
 */
fun <BizResponse> DoloresRequest<BizResponse>.async(): AsyncResult<BizResponse> {
    return DoloresAsyncBuilder<BizResponse>(this, null).execute()
}

fun <BizResponse> DoloresRequest<BizResponse>.async(context: Context?): AsyncResult<BizResponse> {
    val builder = DoloresAsyncBuilder<BizResponse>(this, null)
    builder.bindContext(context)
    return builder.execute()
}

fun <BizResponse> DoloresRequest<BizResponse>.async(model: ViewModel?): AsyncResult<BizResponse> {
    val builder = DoloresAsyncBuilder<BizResponse>(this, null)
    builder.bindViewModel(model)
    return builder.execute()
}

/**
 * Returns the builder without executing, so the caller configures it and has to call execute
 * itself.
 */
fun <BizResponse> DoloresRequest<BizResponse>.dolores(): DoloresAsyncBuilder<BizResponse> {
    return DoloresAsyncBuilder<BizResponse>(this, null)
}

/**
 * Throws RuntimeException when EventMessage has no instance yet; when the manager's logger is null
 * the message is dropped silently. Tags are prefixed with "Dolores:".
 */
fun logDebug(tag: String?, message: String?) {
    if (EventMessage.getInstance() == null) {
        throw RuntimeException("DoloresManager need init with context first!")
    }
    val manager = EventMessage.getInstance()!!
    manager.getLogger()?.debug("Dolores:$tag", message)
}

/**
 * Logs only the exception's message, so the stack trace is not passed on and a null exception logs
 * null; the tag prefix comes from BridgeJsonHelper.concat.
 */
fun logDebug(tag: String?, e: Exception?) {
    if (EventMessage.getInstance() == null) {
        throw RuntimeException("DoloresManager need init with context first!")
    }
    val manager = EventMessage.getInstance()!!
    manager.getLogger()?.debug(BridgeJsonHelper.concat("Dolores:", tag), e?.message)
}

/**
 * The same initialization check and tag prefix as logDebug, at error level.
 */
fun logError(tag: String?, message: String?) {
    if (EventMessage.getInstance() == null) {
        throw RuntimeException("DoloresManager need init with context first!")
    }
    val manager = EventMessage.getInstance()!!
    manager.getLogger()?.error("Dolores:$tag", message)
}

/**
 * The same initialization check and tag prefix as logDebug, at warn level.
 */
fun logWarn(tag: String?, message: String?) {
    if (EventMessage.getInstance() == null) {
        throw RuntimeException("DoloresManager need init with context first!")
    }
    val manager = EventMessage.getInstance()!!
    manager.getLogger()?.warn("Dolores:$tag", message)
}

/**
 * Encodes the bitmap as quality-100 JPEG and returns it as Base64 with DEFAULT flags, which break
 * the output into 76-character lines. Closing a ByteArrayOutputStream has no effect, so
 * toByteArray still works after the close inside the try and the second close in finally.
 */
fun bitmapToBase64(bitmap: Bitmap): String? {
    var result: String? = null
    var stream: ByteArrayOutputStream? = null
    try {
        stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
        stream.close()
        result = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        if (stream != null) {
            try {
                stream.flush()
                stream.close()
            } catch (e: Exception) {
            }
        }
    }
    return result
}

/**
 * Uses JPEG quality 80, lower than the 100 in bitmapToBase64 and saveBitmapToCache; a null bitmap
 * gives null.
 */
fun bitmapToJpegBytes(bitmap: Bitmap?): ByteArray? {
    if (bitmap == null) {
        return null
    }
    val stream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
    val bytes = stream.toByteArray()
    try {
        stream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bytes
}

/**
 * Serialises params as name'value pairs joined by '^' in the map's iteration order, the format
 * parseCacheParams reads back, writing null values as empty text: {a=1, b=null} gives "a'1^b'".
 * The string, the name and the timestamp go to the entry's f, h and g in that order; an apostrophe
 * or '^' inside a name or value is not escaped.
 */
fun buildConfigEntry(name: String?, params: Map<String, String?>, timestamp: Long): h {
    val entry = h()
    val buffer = StringBuffer()
    val iterator = params.entries.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        buffer.append(item.key.toString())
        buffer.append("'")
        var separator = ""
        buffer.append(if (item.value == null) "" else item.value.toString())
        // The separator is added only when another entry follows, so no trailing '^' is written.
        if (iterator.hasNext()) {
            separator = "^"
        }
        buffer.append(separator)
    }
    entry.f(buffer.toString())
    entry.h(name)
    entry.g(timestamp)
    return entry
}

/**
 * Turns each top-level key starting with "B02N" into an h entry and ignores other keys; a name
 * longer than five characters loses its first five, so "B02N_abc" becomes "abc". A content equal
 * to the string "gc_304" yields an entry with only the name set and e() called. A content object
 * yields buildConfigEntry with its fields and the "t" timestamp, default 0. Anything else adds
 * nothing.
 */
fun parseConfigEntries(json: JSONObject): List<h> {
    val list = LinkedList<h>()
    val keys = json.keys()
    while (keys.hasNext()) {
        var key = keys.next()
        if (!key.startsWith("B02N")) {
            continue
        }
        var content: JSONObject? = null
        val item: JSONObject? = try {
            json.getJSONObject(key)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        if (key.length > 5) {
            key = key.substring(5)
        }
        if (item != null) {
            val contentString = item.optString("content")
            if (contentString != null && contentString == "gc_304") {
                val entry = h()
                entry.h(key)
                entry.e()
                list.add(entry)
                continue
            }
            try {
                content = item.getJSONObject("content")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            var timestamp = 0L
            if (item.has("t")) {
                try {
                    timestamp = item.getLong("t")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            if (content != null) {
                val params = HashMap<String, String?>()
                try {
                    val contentKeys = content.keys()
                    while (contentKeys.hasNext()) {
                        val name = contentKeys.next()
                        // getString turns non-string values into text, so numbers and nested
                        // objects are stored in their JSON form; a failure stops reading the
                        // remaining fields but keeps those already collected.
                        val value = content.getString(name)
                        if (name != null && value != null) {
                            params[name] = value
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                list.add(buildConfigEntry(key, params, timestamp))
            }
        }
    }
    return list
}

/**
 * Null becomes ""; numbers are built into text through BridgeJsonHelper.newBuilder, with Short and
 * Byte widened to Int first, so (-1).toByte() gives "-1". Booleans, chars and every other type use
 * toString.
 */
fun objectToString(value: Any?): String {
    if (value == null) {
        return ""
    }
    if (value is String) {
        return value
    }
    if (value is Int) {
        return BridgeJsonHelper.newBuilder("").append(value).toString()
    }
    if (value is Long) {
        return BridgeJsonHelper.newBuilder("").append(value).toString()
    }
    if (value is Double) {
        return BridgeJsonHelper.newBuilder("").append(value).toString()
    }
    if (value is Float) {
        return BridgeJsonHelper.newBuilder("").append(value).toString()
    }
    if (value is Short) {
        return BridgeJsonHelper.newBuilder("").append(value.toInt()).toString()
    }
    if (value is Byte) {
        return BridgeJsonHelper.newBuilder("").append(value.toInt()).toString()
    }
    if (value is Boolean) {
        return value.toString()
    }
    if (value is Char) {
        return value.toString()
    }
    return value.toString()
}

/**
 * UTF-8 encodes both key and value and drops entries where the key is null or either side is
 * empty; spaces become '+' here, unlike the %20 that buildQueryString writes for values.
 */
fun urlEncodeMap(map: Map<String?, String?>): Map<String, String> {
    val result = HashMap<String, String>()
    for (key in map.keys) {
        if (key is String) {
            val value = map[key]
            if (!key.isEmptyString() && !value.isEmptyString()) {
                try {
                    result[URLEncoder.encode(key, "UTF-8")] = URLEncoder.encode(value, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
    }
    return result
}

/**
 * Does nothing unless the dimension set carries an event id. Otherwise takes an f from the pool,
 * sets a to 6699, copies eventData's a and b_3 into b and c, and fills map d from a_2.b() and the
 * dimension map minus "commitDay". The args JSON with meta, _event_id and a one-element data array
 * is stored under the event type's aggregate-args key before commitEvent runs.
 */
fun commitAggregateEvent(dimensionValueSet: UTDimensionValueSet, eventData: com.alibaba.appmonitor.event.d) {
    val eventId: Int? = dimensionValueSet.getEventId()
    if (eventId != null) {
        val eventType = EventType.getEventType(eventId)
        val event = com.alibaba.appmonitor.pool.a_2.a().poll(f::class.java)
        event.a = 6699
        event.b = eventData.a
        event.c = eventData.b_3
        event.d.putAll(com.alibaba.appmonitor.delegate.a_2.b())
        if (dimensionValueSet.getMap() != null) {
            event.d.putAll(dimensionValueSet.getMap())
            event.d.remove("commitDay")
        }
        val args = HashMap<String, Any?>()
        args["meta"] = com.alibaba.appmonitor.delegate.c.a()
        args["_event_id"] = eventId
        val array = com.alibaba.appmonitor.pool.a_2.a().poll(ReuseJSONArray::class.java)
        array.add(eventData.b())
        // eventData is offered back only after its b() value has been added to the array, so
        // nothing of eventData is read after this line.
        com.alibaba.appmonitor.pool.a_2.a().offer(eventData)
        args["data"] = array
        // The args map, array included, becomes a JSON string here, so offering the array back
        // after commitEvent does not change the stored text.
        event.d.put(eventType.getAggregateEventArgsKey(), JSON.toJSONString(args))
        event.d.put(LogField.EVENTID.toString(), 6699.toString())
        commitEvent(event)
        com.alibaba.appmonitor.pool.a_2.a().offer(array)
    }
}

/**
 * Wraps the event's a as text, b, c and map d in a log record, stores it through LogStoreMgr's d,
 * and only then offers the event back to the pool, so the event must not be used after this call.
 */
fun commitEvent(event: f) {
    val logRecord = com.alibaba.analytics.core.model.a_2(
        null, event.a.toString(),
        event.b, event.c, null, event.d
    )
    LogStoreMgr.g().d(logRecord)
    com.alibaba.appmonitor.pool.a_2.a().offer(event)
}
