/*
 * Extension helpers for strings, views, bundles and fragment transactions that do not depend on
 * each other. Parsing helpers return a caller default instead of throwing, and parseIntOr passes
 * its failures to logThrowable, which does nothing. isFastClick keeps its last accepted click time
 * in a view tag, and findLifecycleOwner reads a Fragment stored under another tag.
 */
@file:JvmName("ExtensionsKt")

package com.taobao.movie.android.commonutil.kotlin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.taobao.movie.android.component.R
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.util.LogUtil
import java.text.DecimalFormat
import kotlin.jvm.JvmOverloads

/**
 * 评分格式化
 */
fun String.formatScore(): String {
    // The value is read as hundredths: "850" gives 8.5 and "800" gives 8, because "0.##" drops
    // trailing zeros. Text that does not parse gives 0.
    val decimalFormat = DecimalFormat("0.##")
    val rate = parseIntOr(0) / 100.0f
    return decimalFormat.format(rate).toString()
}

fun TextView.setTextOrHide(text: String?, visibility: Int = View.GONE) {
    if (text.isNullOrEmpty()) {
        this.visibility = visibility
    } else {
        this.visibility = View.VISIBLE
        this.text = text
    }
}

/**
 * The search starts at this view and stops at the first view tagged with a Fragment. It returns
 * null once android.R.id.content or a parent that is not a View is reached.
 */
fun View.findLifecycleOwner(): LifecycleOwner? {
    var current = this
    var owner: LifecycleOwner? = null
    // Walk up the view tree until a fragment root tag or the content view is reached
    while (current.id != android.R.id.content) {
        val fragment = current.getTag(R.id.fragment_root)
        if (fragment is Fragment) {
            owner = fragment as LifecycleOwner
            break
        }
        if (current.parent !is View) {
            break
        }
        current = current.parent as View
    }
    return owner
}

/**
 * A non-empty string under the key wins over a stored Boolean, and only "true" in any case gives
 * true.
 */
fun Bundle.getBundleBoolean(key: String, defaultValue: Boolean): Boolean {
    var local = false
    val string = getString(key)
    local = if (string.isNullOrEmpty()) {
        getBoolean(key, defaultValue)
    } else {
        try {
            string.toBoolean()
        } catch (ignore: Exception) {
            defaultValue
        }
    }
    return local
}

/**
 * A non-empty string under the key is parsed first, and text that is not numeric leaves
 * defaultValue.
 */
fun Bundle.getBundleInt(key: String, defaultValue: Int): Int {
    var local = defaultValue
    val string = getString(key)
    if (string.isNullOrEmpty()) {
        local = getInt(key, defaultValue)
    } else {
        try {
            local = string.toInt()
        } catch (ignore: Exception) { }
    }
    return local
}

@Synchronized
fun View.isFastClick(): Boolean {
    val currentTimeMillis = System.currentTimeMillis()
    // On the first click there is no tag yet, so 0 is used and the click is accepted.
    val t = getTag(R.id.view_id_fast_click) ?: 0
    // A rejected click does not store a new time, so steady tapping is accepted about once every
    // 500 ms.
    if (currentTimeMillis - t.toString().toLong() < 500) {
        return true
    }
    setTag(R.id.view_id_fast_click, currentTimeMillis)
    return false
}

fun isTrue(boolean: Boolean?): Boolean {
    return boolean == true
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

@JvmOverloads
fun String?.parseIntOr(defaultValue: Int = 0): Int {
    return try {
        // A null receiver gives defaultValue, and non-numeric text throws an exception that is
        // caught below.
        this?.toInt() ?: defaultValue
    } catch (e: Exception) {
        e.logThrowable()
        defaultValue
    }
}

fun FragmentTransaction?.commitQuietly() {
    if (this != null) {
        try {
            this.commitAllowingStateLoss()
        } catch (e: Exception) {
            LogUtil.logError("FragmentTransaction", e.toString())
        }
    }
}

fun Int?.toIntOrDefault(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}

fun Long?.toLongOrDefault(defaultValue: Long = 0L): Long {
    return this ?: defaultValue
}

fun Any?.toStringOrNull(): String? {
    return if (this != null) {
        toString()
    } else {
        null
    }
}

fun Throwable.logThrowable() {
    // No-op
}
