package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.cornerstone.protocol.IKVData

/**
 * The app's key-value store kept on the device (shared preferences), so that flags and cached
 * texts survive a restart. Empty keys are never stored; reads of them give the default. Objects
 * are kept as JSON text.
 */
object ConfigHolder : IKVData {

    /** The store's file (its group); the app names its default group at start. */
    @Volatile
    private var file = "app_kv_store"

    fun setDefaultGroupName(groupName: String) {
        file = groupName
    }

    private val prefs: SharedPreferences
        get() = AppContext2.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)

    override fun containsKey(key: String?): Boolean = !key.isNullOrEmpty() && prefs.contains(key)

    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean =
        if (key.isNullOrEmpty()) defaultValue else try {
            prefs.getBoolean(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }

    override fun getString(key: String?, defaultValue: String?): String? =
        if (key.isNullOrEmpty()) defaultValue else try {
            prefs.getString(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }

    override fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean =
        getString(key, null)?.let { it == expectedValue } ?: defaultValue

    override fun getInt(key: String?, defaultValue: Int): Int =
        if (key.isNullOrEmpty()) defaultValue else try {
            prefs.getInt(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }

    override fun getLong(key: String?, defaultValue: Long): Long =
        if (key.isNullOrEmpty()) defaultValue else try {
            prefs.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }

    override fun getFloat(key: String?, defaultValue: Float): Float =
        if (key.isNullOrEmpty()) defaultValue else try {
            prefs.getFloat(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }

    /** The stored JSON (or, when absent, extra as JSON) read as objCls; null when it does not parse. */
    override fun <T> getConfigObj(key: String?, objCls: Class<T>?, extra: String?): T? {
        val data = getString(key, extra)
        if (objCls == null || data.isNullOrEmpty()) return null
        return try {
            JSON.parseObject(data, objCls)
        } catch (e: Exception) {
            null
        }
    }

    override fun putBoolean(key: String?, value: Boolean) {
        if (!key.isNullOrEmpty()) prefs.edit().putBoolean(key, value).apply()
    }

    override fun putString(key: String?, value: String?) {
        if (!key.isNullOrEmpty()) prefs.edit().putString(key, value).apply()
    }

    override fun putInt(key: String?, value: Int) {
        if (!key.isNullOrEmpty()) prefs.edit().putInt(key, value).apply()
    }

    override fun putLong(key: String?, value: Long) {
        if (!key.isNullOrEmpty()) prefs.edit().putLong(key, value).apply()
    }

    override fun putFloat(key: String?, value: Float) {
        if (!key.isNullOrEmpty()) prefs.edit().putFloat(key, value).apply()
    }

    /** A null object is kept as an empty text. */
    override fun putConfigObj(key: String?, value: Any?) {
        putString(key, if (value != null) JSON.toJSONString(value) else "")
    }

    override fun removeKey(key: String?) {
        if (!key.isNullOrEmpty()) prefs.edit().remove(key).apply()
    }
}
