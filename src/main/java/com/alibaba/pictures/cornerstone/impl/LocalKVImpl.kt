/*
 * Backs the key-value protocol with a private SharedPreferences file. Every typed getter turns a
 * stored value of another type into the given default instead of throwing. Objects go through
 * fastjson as JSON strings, and every write uses apply().
 */
package com.alibaba.pictures.cornerstone.impl

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.IKVData

/** Key-value data kept on the device in the shared preferences file named [groupName]. */
open class LocalKVImpl(private val groupName: String) : IKVData {

    /**
     * Lazy, so the file is opened on first use, by which time Cornerstone.application must be set.
     */
    private val prefs: SharedPreferences by lazy {
        Cornerstone.application.getSharedPreferences(groupName, Context.MODE_PRIVATE)
    }

    /**
     * A stored value of another type throws ClassCastException. For example, after putInt("a", 1),
     * getBoolean("a", false) returns false.
     */
    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean = try {
        prefs.getBoolean(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

    override fun getString(key: String?, defaultValue: String?): String? = try {
        prefs.getString(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

    /**
     * Compares the text form of whatever type is stored, so a stored int 5 matches "5". A missing
     * key gives defaultValue.
     */
    override fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean {
        val value = prefs.all[key] ?: return defaultValue
        return expectedValue == value.toString()
    }

    override fun getInt(key: String?, defaultValue: Int): Int = try {
        prefs.getInt(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

    override fun getLong(key: String?, defaultValue: Long): Long = try {
        prefs.getLong(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

    override fun getFloat(key: String?, defaultValue: Float): Float = try {
        prefs.getFloat(key, defaultValue)
    } catch (e: ClassCastException) {
        defaultValue
    }

    /** Objects are kept as JSON text. */
    override fun <T> getConfigObj(key: String?, objCls: Class<T>?, extra: String?): T? {
        // A missing key, or JSON that fails to parse into objCls, both give null.
        val json = getString(key, null) ?: return null
        return try {
            JSON.parseObject(json, objCls)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * apply() writes to disk in the background, but reads in this process see the value at once.
     */
    override fun putBoolean(key: String?, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun putString(key: String?, value: String?) = prefs.edit().putString(key, value).apply()

    override fun putInt(key: String?, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun putLong(key: String?, value: Long) = prefs.edit().putLong(key, value).apply()

    override fun putFloat(key: String?, value: Float) = prefs.edit().putFloat(key, value).apply()

    /**
     * A null value goes through putString as null, which SharedPreferences treats as removing the
     * key.
     */
    override fun putConfigObj(key: String?, value: Any?) = putString(key, if (value == null) null else JSON.toJSONString(value))

    override fun removeKey(key: String?) = prefs.edit().remove(key).apply()

    override fun containsKey(key: String?): Boolean = prefs.contains(key)
}
