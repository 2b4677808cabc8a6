/*
 * Reads a string from a Bundle or an Intent by trying several keys in order of priority.
 */
package unnamed

import android.content.Intent
import android.os.Bundle

object ExtraStrings {
    @JvmStatic
    fun getFirstNonEmptyString(localBundle: Bundle?, vararg strs: String?): String? {
        // Returns the first non-empty value; failing that, it returns "" if any key held an empty
        // string, and null otherwise, so keys a and b with a="" and b missing give "".
        var retValue: String? = null
        for (key in strs) {
            if (key == null) continue;
            val value = localBundle?.getString(key)
            if (!value.isNullOrEmpty()) {
                return value
            }
            if (value == "") {
                retValue = value
            }
        }
        return retValue
    }

    @JvmStatic
    fun getFirstNonEmptyExtra(intent: Intent?, vararg strs: String?): String? {
        var retValue: String? = null
        for (key in strs) {
            if (key == null) continue;
            val value = intent?.getStringExtra(key)
            if (!value.isNullOrEmpty()) {
                return value
            }
            if (value == "") {
                retValue = value
            }
        }
        return retValue
    }

    /**
     * 从给定的 Bundle 中获取第一个与默认值不同的字符串，如果没有找到，则返回默认值
     *
     * @param bundle 要从中获取字符串的 Bundle
     * @param keys 要查找的键的列表
     * @param defaultValue 如果都未找到则返回的默认值
     */
    @JvmStatic
    fun getStringOrDefault(bundle: Bundle?, keys: Array<String>, defaultValue: String): String? {
        for (key in keys) {
            if (key == null) continue

            // 从 Bundle 中获取字符串
            val result = bundle?.getString(key, defaultValue)

            // 如果找到与默认值不同的字符串，则立即返回
            if (result != null && result != defaultValue) {
                return result
            }
        }

        // 如果没有找到，则返回默认值
        return defaultValue
    }
}
