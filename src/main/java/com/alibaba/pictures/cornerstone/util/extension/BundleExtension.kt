package com.alibaba.pictures.cornerstone.util.extension

import android.content.Intent
import android.os.Bundle

/**
 * Bundle/Intent 的 String 类拓展
 */

/**
 * 遍历key，取出第一个非空字符串
 *
 * @param bundle bundle
 * @param keys   key集合
 * @return String
 */
fun Bundle?.firstNonEmptyString(vararg keys: String?): String? {
    // Stays null unless some key maps to an empty string; then "" is returned when no key has a
    // non-empty value.
    var result: String? = null
    for (key in keys) {
        if (key == null) {
            continue
        }
        val value = this?.getString(key)
        if (!value.isNullOrEmpty()) {
            return value
        } else if (value == "") {
            result = value
        }
    }
    return result
}
/**
 * 遍历key，取出第一个非空字符串
 *
 * @param intent intent
 * @param keys   key集合
 * @return String
 */
fun Intent?.firstNonEmptyExtra(vararg keys: String?): String? {
    var result: String? = null
    for (key in keys) {
        if (key == null) {
            continue
        }
        val value = this?.getStringExtra(key)
        if (!value.isNullOrEmpty()) {
            return value
        } else if (value == "") {
            result = value
        }
    }
    return result
}
/**
 * 在 Bundle 中取 String，取不到取默认值
 *
 * @param bundle       bundle
 * @param keys        key集合
 * @param defaultValue 默认值
 * @return String
 */
fun Bundle?.getStringOrDefault(keys: Array<String?>, defaultValue: String): String? {
    for (realKey in keys) {
        realKey?.let {
            val value = this?.getString(it, defaultValue)
            // A stored value equal to defaultValue counts as missing, so the lookup moves on to
            // the next key; if every key misses, defaultValue is returned.
            if (value != null && value != defaultValue) {
                return value
            }
        }
    }
    return defaultValue
}
