/*
 * Defines a key-value store contract with typed getters that each take a caller-supplied default,
 * matching setters, and removal and presence checks; every method accepts a null key.
 */
package com.alibaba.pictures.cornerstone.protocol

interface IKVData {
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean
    fun getString(key: String?, defaultValue: String?): String?
    fun isExpected(key: String?, expectedValue: String, defaultValue: Boolean): Boolean
    fun getInt(key: String?, defaultValue: Int): Int
    fun getLong(key: String?, defaultValue: Long): Long
    fun getFloat(key: String?, defaultValue: Float): Float
    fun <T> getConfigObj(key: String?, objCls: Class<T>?, extra: String?): T?
    fun putBoolean(key: String?, value: Boolean)
    fun putString(key: String?, value: String?)
    fun putInt(key: String?, value: Int)
    fun putLong(key: String?, value: Long)
    fun putFloat(key: String?, value: Float)
    /**
     * The value is typed Any?, so nothing links its type to the Class later passed to
     * getConfigObj.
     */
    fun putConfigObj(key: String?, value: Any?)
    fun removeKey(key: String?)
    fun containsKey(key: String?): Boolean
}
