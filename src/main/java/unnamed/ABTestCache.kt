/*
 * Keeps strings and Gson-encoded objects in the private "Pictures_ABTestCache" preferences,
 * reopened through AppContextHolder2 on each access; writes are applied asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

object ABTestCache {
    private val prefs: SharedPreferences
        get() = AppContextHolder2.get().getSharedPreferences(
                "Pictures_ABTestCache", Context.MODE_PRIVATE)

    /**
     * Stores an empty string, so getString reads a removed key exactly like a missing one.
     */
    fun remove(key: String) {
        putString(key, "")
    }

    fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    fun putObject(key: String, obj: Any?) {
        putString(key, Gson().toJson(obj))
    }

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
