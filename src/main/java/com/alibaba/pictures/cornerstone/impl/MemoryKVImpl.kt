/*
 * Keeps key-value data in a HashMap for the life of the process. All access is synchronized on
 * this object. Getters use safe casts, so a stored value of another type yields the default.
 * Objects are kept as they are, with no JSON.
 */
package com.alibaba.pictures.cornerstone.impl

import com.alibaba.pictures.cornerstone.protocol.IKVData

/** Key-value data kept in memory for the life of the process. */
open class MemoryKVImpl : IKVData {

    /**
     * Only read, write, removeKey and containsKey touch the map, and each holds this object's
     * lock.
     */
    private val values = HashMap<String?, Any?>()

    @Synchronized
    private fun read(key: String?): Any? = values[key]

    @Synchronized
    private fun write(key: String?, value: Any?) {
        values[key] = value
    }

    /**
     * A stored null also yields the default, because null as? Boolean is null.
     */
    override fun getBoolean(key: String?, defaultValue: Boolean): Boolean = read(key) as? Boolean ?: defaultValue

    override fun getString(key: String?, defaultValue: String?): String? = read(key) as? String ?: defaultValue

    override fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean {
        val value = read(key) ?: return defaultValue
        return expectedValue == value.toString()
    }

    override fun getInt(key: String?, defaultValue: Int): Int = read(key) as? Int ?: defaultValue

    /**
     * There is no conversion between number types. After putInt("k", 1), getLong("k", 0) returns
     * 0, since a boxed Int is not a Long.
     */
    override fun getLong(key: String?, defaultValue: Long): Long = read(key) as? Long ?: defaultValue

    override fun getFloat(key: String?, defaultValue: Float): Float = read(key) as? Float ?: defaultValue

    /**
     * Returns the stored object itself only when it is an instance of objCls. A null objCls gives
     * null.
     */
    override fun <T> getConfigObj(key: String?, objCls: Class<T>?, extra: String?): T? {
        val value = read(key) ?: return null
        return if (objCls != null && objCls.isInstance(value)) objCls.cast(value) else null
    }

    override fun putBoolean(key: String?, value: Boolean) = write(key, value)

    override fun putString(key: String?, value: String?) = write(key, value)

    override fun putInt(key: String?, value: Int) = write(key, value)

    override fun putLong(key: String?, value: Long) = write(key, value)

    override fun putFloat(key: String?, value: Float) = write(key, value)

    /**
     * The object is stored by reference, so later changes to it show in later reads.
     */
    override fun putConfigObj(key: String?, value: Any?) = write(key, value)

    @Synchronized
    override fun removeKey(key: String?) {
        values.remove(key)
    }

    @Synchronized
    override fun containsKey(key: String?): Boolean = values.containsKey(key)
}
